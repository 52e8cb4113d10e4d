package com.belberia.videodoctorconsultation.common.events.eventbus

class UnreadMessageCountEvent(val count: Int)
