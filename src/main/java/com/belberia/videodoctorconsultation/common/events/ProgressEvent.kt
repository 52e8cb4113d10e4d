package com.belberia.videodoctorconsultation.common.events

class ProgressEvent : BaseUIEvent()
