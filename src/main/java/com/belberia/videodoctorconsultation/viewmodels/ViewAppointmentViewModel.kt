/*
 * Fetches one appointment's details by id and publishes them through appointmentDetails. Inside
 * suspendedCall it posts a ProgressEvent, then the response data, then an
 * AppointmentDetailsLoadedEvent. All three use postValue, which may be called from a background
 * thread.
 */
package com.belberia.videodoctorconsultation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.response.AppointmentDetails
import com.belberia.videodoctorconsultation.service.ApiService

class ViewAppointmentViewModel(val api: ApiService, val context: Context) : BaseViewModel() {
    private var _appointmentDetails = MutableLiveData<AppointmentDetails>()
    var appointmentDetails: LiveData<AppointmentDetails> = _appointmentDetails

    fun loadAppointment(appointmentId: Int) {
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            // A null data is posted as it is and replaces any details shown before.
            _appointmentDetails.postValue(api.getAppointmentDetails(appointmentId).data)
            liveDataEvent.postValue(AppointmentDetailsLoadedEvent())
        }
    }
}
