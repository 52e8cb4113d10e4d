package com.belberia.videodoctorconsultation.common.base.activity

import com.facebook.FacebookException
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent

/**
 * Event representing a retrieving fb token failure
 */

data class RetrievingFbTokenFailed(val facebookException: FacebookException) : BaseUIEvent()
