package com.belberia.videodoctorconsultation.common.events.eventbus

class UnauthorizedEvent
