package com.belberia.videodoctorconsultation.common.events

/**
 * Base class to be extended for the UI Event types.
 */
open class BaseUIEvent
