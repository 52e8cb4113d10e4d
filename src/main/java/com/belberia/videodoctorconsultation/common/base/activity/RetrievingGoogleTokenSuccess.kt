package com.belberia.videodoctorconsultation.common.base.activity

import com.belberia.videodoctorconsultation.common.events.BaseUIEvent

/**
 * Event representing a retrieving google token success
 */

data class RetrievingGoogleTokenSuccess(val token: String) : BaseUIEvent()
