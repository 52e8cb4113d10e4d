/*
 * Fetches the users available for appointments from the API. They are exposed through a read-only
 * LiveData backed by a private mutable one, with a progress event before the load and a loaded
 * event after it.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.response.AvailableUserForAppointment
import com.belberia.videodoctorconsultation.service.ApiService

class SelectAppointmentUserViewModel(val api: ApiService) : BaseViewModel() {

    private var _usersForAppointment = MutableLiveData<List<AvailableUserForAppointment>>()
    var usersForAppointment: LiveData<List<AvailableUserForAppointment>> = _usersForAppointment

    fun loadUsersForAppointment() = suspendedCall {
        liveDataEvent.postValue(ProgressEvent())
        val response = api.getAvailableUsersForAppointment()
        // postValue works from any thread; null data is posted unchanged.
        _usersForAppointment.postValue(response.data)
        liveDataEvent.postValue(LoadedUsersForAppointment())
    }
}
