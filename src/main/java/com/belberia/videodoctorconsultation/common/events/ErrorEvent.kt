package com.belberia.videodoctorconsultation.common.events

class ErrorEvent<T>(val error: T) : BaseUIEvent()
