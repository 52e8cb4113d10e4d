/*
 * Loads one doctor's details from the API into doctor, posting progress and loaded events around
 * the call. It decides whether the contact button shows by comparing that doctor with the locally
 * stored doctor profile.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.model.Doctor
import com.belberia.videodoctorconsultation.model.MyDoctorProfile
import com.belberia.videodoctorconsultation.service.ApiService

class DoctorDetailsViewModel constructor(val api: ApiService,var myDoctorProfileDao: MyDoctorProfileDao) : BaseViewModel() {

    private var _doctor = MutableLiveData<Doctor>()
    var doctor: LiveData<Doctor> = _doctor
    /**
     * Read from the same profile DAO the dashboard writes to; a null value means no stored
     * profile.
     */
    private val myDoctorProfile: LiveData<MyDoctorProfile> = myDoctorProfileDao.get()

    // The contact button is hidden when the shown doctor is the signed-in doctor
    var canDisplayContactButton = Transformations.map(doctor) {shownDoctor->
        Transformations.map(myDoctorProfile){value ->
            if (value == null) return@map true
            // The result is a LiveData of LiveData: each new doctor yields a fresh inner mapping
            // that observers must observe. With no stored profile it is true, and shown id 5
            // against profile id 5 gives false.
            return@map shownDoctor.id != value?.id
        }
    }

    /**
     * Loads doctor details
     */
    fun loadDoctorDetails(doctorId: Int) {
        suspendedCall {

            liveDataEvent.postValue(ProgressEvent())
            val response = api.doctorDetails(doctorId)

            // response.data is posted as is, even when null.
            _doctor.postValue(response.data)
            liveDataEvent.postValue(DoctorDetailsLoadedEvent())
        }
    }
}
