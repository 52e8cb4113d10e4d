/*
 * Sends a profile update to the API with the name and an optional password. If the response
 * carries data, it copies the returned name onto the stored user and writes that user through the
 * DAO. A progress event is posted first and an update event last.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.service.ApiService

class MyProfileViewModel(
    private val userDao: UserDao,
    val api: ApiService
) : BaseViewModel() {
    var user: LiveData<User> = userDao.get()

    fun saveMyProfile(name: String, password: String? = null) = suspendedCall {
        liveDataEvent.postValue(ProgressEvent())
        val params = mutableMapOf("name" to name)
        // A null or empty password is left out, so only the name is sent.
        password?.let { pass ->
            if (pass.isNotEmpty()) {
                params["password"] = pass
            }
        }

        val response = api.updateMyProfile(params)
        if (response.data != null) {
            // Nothing is saved while the user LiveData holds no value.
            user.value?.copy(name = response.data.name)?.let { updatedUser ->
                saveUserInDb(updatedUser)
            }
        }
    }

    private suspend fun saveUserInDb(user: User) {
        userDao.insertAndUpdateJwt(user)
        liveDataEvent.postValue(UserProfileUpdated())
    }
}
