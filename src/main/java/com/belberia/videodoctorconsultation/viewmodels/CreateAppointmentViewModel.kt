/*
 * Keeps form values for a new appointment and submits one. It posts a progress event before the
 * API call and a created event after the call returns.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.service.ApiService

import java.util.Calendar
import java.util.Date

class CreateAppointmentViewModel(val api: ApiService) : BaseViewModel() {
    /**
     * Both dates start as the moment this view model is created.
     */
    val startDate = MutableLiveData<Date>(Calendar.getInstance().time)
    val endDate = MutableLiveData<Date>(Calendar.getInstance().time)
    val message = MutableLiveData<String>()
    val notes = MutableLiveData<String>()
    val soc_sec_num = MutableLiveData<String>()


    /**
     * The parameters message, startDate, endDate and notes shadow the same-named fields, so only
     * the passed values are sent.
     */
    fun createAppointment(doctorId: Int, message: String, startDate: String, endDate: String, paymentType: String, notes: String, socialSecurityNumber: String) {
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            val response = api.createAppointment(doctorId, message, startDate, endDate, paymentType, notes, socialSecurityNumber)
            liveDataEvent.postValue(AppointmentCreatedEvent())
        }
    }

}
