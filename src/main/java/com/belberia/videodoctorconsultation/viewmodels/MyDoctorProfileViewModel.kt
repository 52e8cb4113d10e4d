/*
 * Lets a doctor edit their own profile: it exposes the cached profile and two checkbox lists built
 * from the cached speciality and client-focus tables, marking the entries the stored profile
 * already holds. Saving sends the form fields to the API, then uploads the photo if one is given.
 * After each response it rewrites the local cache. It reports progress and completion through
 * liveDataEvent.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.SpecialitiesDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.model.ClientFocus
import com.belberia.videodoctorconsultation.model.MyDoctorProfile
import com.belberia.videodoctorconsultation.model.Speciality
import com.belberia.videodoctorconsultation.model.response.MyDoctorProfileResponse
import com.belberia.videodoctorconsultation.service.ApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MyDoctorProfileViewModel(
    var userDao: UserDao,
    var api: ApiService,
    var myDoctorProfileDao: MyDoctorProfileDao,
    var specialityDao: SpecialitiesDao,
    var clientFocusDao: ClientFocusDao
): BaseViewModel() {

    val myDoctorProfile = myDoctorProfileDao.get()
    // All client focuses, checked where the stored profile already has them
    val clientFocuses: LiveData<List<SelectedCheckBoxItem>> = liveData {
        val profile = myDoctorProfileDao.getAsync()
        val list = profile?.client_focuses
        // Each item is checked when the profile's list contains it, so matching depends on the
        // equality of the stored items. With no stored profile, every item starts unchecked.
        emit(clientFocusDao.getAll().map { SelectedCheckBoxItem(it.id, it.title, list?.contains(it) ?: false)})

    }
    // All specialities, checked where the stored profile already has them
    val specialities: LiveData<List<SelectedCheckBoxItem>> = liveData {
        val profile = myDoctorProfileDao.getAsync()
        val list = profile?.specialities
        emit(specialityDao.getAll().map { SelectedCheckBoxItem(it.id, it.title, list?.contains(it) ?: false)})
    }


    fun saveMyDoctorProfile(
        first_name: String,
        last_name: String,
        salutation: String,
        graduation_year: Int,
        honors: String,
        description: String,
        price: Float,
        address: String,
        phone: String,
        education: String,
        spec_group: String,
        cfocus_group: String,
        currency: String,
        photofile: File?
    ) {
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            // Numbers are sent as strings, so a price of 25.5f goes out as "25.5".
            val response = api.updateMyDoctorProfile(first_name, last_name, salutation, graduation_year.toString(),
                honors, description, price.toString(), address, phone, education, spec_group, cfocus_group, currency)
            // The text fields are cached before the photo upload starts, so they are kept locally
            // even when no photo follows.
            saveMyDoctorProfile(response.data)
            photofile?.let {
                // createFileBodyPart returns null only for a null file, and here the file is
                // non-null, so the !! cannot fail.
                val fileBody = createFileBodyPart(it, "photofile", "image/jpeg")!!
                val response = api.updateMyDoctorPhoto(fileBody)
                // The photo response is cached over the profile from the first call.
                saveMyDoctorProfile(response.data)
            }
            liveDataEvent.postValue(MyDoctorProfileUpdated())
        }
    }


    private fun createFileBodyPart(file: File?, partName: String, mimeType: String): MultipartBody.Part? {
        // The form part uses partName as its field name and the file's own name as its filename.
        return file?.let { MultipartBody.Part.createFormData(partName, it.name, it.asRequestBody(mimeType.toMediaType())) }
    }

    internal suspend fun saveMyDoctorProfile(profileResponse: MyDoctorProfileResponse?) {
        // A null response leaves every cached table as it was.
        if (profileResponse == null) {
            return
        }
        profileResponse.doctor?.let { myDoctorProfileDao.insert(it) }
        // Each list in the response replaces its whole table, keeping only id and title per entry.
        profileResponse.all_specialities?.let { specialityDao.deleteOldInsertNew(it.map { Speciality(it.id, it.title) }) }
        profileResponse.client_focuses?.let { clientFocusDao.deleteOldInsertNew(it.map { ClientFocus(it.id, it.title) }) }
    }

}
