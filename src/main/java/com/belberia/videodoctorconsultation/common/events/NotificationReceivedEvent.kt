package com.belberia.videodoctorconsultation.common.events

class NotificationReceivedEvent(var type: String, var count: Int)
