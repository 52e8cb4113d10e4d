/*
 * Loads appointments page by page from ApiService and exposes them as LiveData. Inside
 * suspendedCall, loadAppointments posts a ProgressEvent, fetches nextPage, and then posts
 * AppointmentsLoadedEvent. It advances the page only while the response has a next_page_url.
 * clearAppointmentData resets that cursor and empties the list.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.service.ApiService

class AppointmentsViewModel(
    val api: ApiService,
) : BaseViewModel() {

    private var _appointments = MutableLiveData<List<Appointment>>()
    var appointments: LiveData<List<Appointment>> = _appointments
    var nextPage = 1

    var canLoadNextPage = true

    fun clearAppointmentData() {
        nextPage = 1
        canLoadNextPage = true
        _appointments.value = emptyList()
    }

    fun loadAppointments() {
        if (!canLoadNextPage) return

        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            val result = api.appointments(nextPage)
            // Posts only the fetched page, which replaces the previous list rather than adding to
            // it; a null data posts null.
            _appointments.postValue(result.data?.data)
            canLoadNextPage = result.data?.next_page_url != null
            if (canLoadNextPage) {
                nextPage++
            }
            liveDataEvent.postValue(AppointmentsLoadedEvent())
        }
    }
}
