package com.belberia.videodoctorconsultation.common.base.activity

import com.belberia.videodoctorconsultation.common.events.BaseUIEvent

/**
 * Event representing a retrieving google token failure
 */

data class RetrievingGoogleTokenFailed(val exception: Exception) : BaseUIEvent()
