/*
 * A BaseUIEvent subclass with no state, so its type alone carries the meaning.
 */
package com.belberia.videodoctorconsultation.viewmodels

import com.belberia.videodoctorconsultation.common.events.BaseUIEvent

class AppointmentCreatedEvent : BaseUIEvent()
