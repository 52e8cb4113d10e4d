package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.service.ApiService

import java.util.Calendar
import java.util.Date

class CreateAppointmentViewModel(val api: ApiService) : BaseViewModel() {
    val startDate = MutableLiveData<Date>(Calendar.getInstance().time)
    val endDate = MutableLiveData<Date>(Calendar.getInstance().time)
    val message = MutableLiveData<String>()
    val notes = MutableLiveData<String>()
    val soc_sec_num = MutableLiveData<String>()


    fun createAppointment(receiverId: Int, message: String, start_date: String, end_date: String, payment_type: String, notes: String, social_security_number: String) {
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            val response = api.createAppointment(receiverId, message, start_date, end_date, payment_type, notes, social_security_number)
            liveDataEvent.postValue(AppointmentCreatedEvent())
        }
    }

}
