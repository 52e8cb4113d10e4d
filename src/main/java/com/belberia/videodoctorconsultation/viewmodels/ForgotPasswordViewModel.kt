/*
 * Requests a password reset for an email address, posting a progress event before the call and
 * SuccessfullyResettedPassword after it returns; the response itself is never read.
 */
package com.belberia.videodoctorconsultation.viewmodels

import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.service.ApiService

class ForgotPasswordViewModel(val apiService: ApiService) : BaseViewModel() {
    fun getResettedPassword(email: String) {
        suspendedCall {
            liveDataEvent.postValue(
                ProgressEvent()
            )
            val result = apiService.forgotPassword(email)
            liveDataEvent.postValue(SuccessfullyResettedPassword())
        }
    }
}
