/*
 * Pages through the doctor list from the API: each loadDoctors call fetches page nextPage and
 * publishes it on doctors, and clearDoctorsData resets paging so the next load starts at page 1.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.Doctor
import com.belberia.videodoctorconsultation.service.ApiService

class DoctorsViewModel(val api: ApiService) : BaseViewModel() {
    private var _doctors = MutableLiveData<List<Doctor>>()
    var doctors: LiveData<List<Doctor>> = _doctors
    var nextPage = 1
    var canLoadNextPage = true

    fun clearDoctorsData() {
        nextPage = 1
        canLoadNextPage = true
        _doctors.value = emptyList()
    }

    fun loadDoctors() {
        if (!canLoadNextPage) {
            return
        }

        suspendedCall {
            liveDataEvent.postValue(
                ProgressEvent()
            )
            val result =
                api.doctors(page = nextPage)
            // The list is replaced, not appended to, so doctors holds only the latest page; a
            // response with no data posts null.
            _doctors.postValue(result.data?.data)
            // A null next_page_url marks the last page, and loadDoctors then returns early until
            // clearDoctorsData is called.
            canLoadNextPage = result.data?.next_page_url != null

            if (canLoadNextPage) {
                nextPage += 1
            }
        }
    }
}
