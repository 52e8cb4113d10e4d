package com.belberia.videodoctorconsultation.common.base.activity

import com.belberia.videodoctorconsultation.common.events.BaseUIEvent

/**
 * Event representing a retrieving fb token cancelled
 */

class RetrievingFbTokenCancelled : BaseUIEvent()
