/*
 * Registers a user by email or by social token, then stores the returned user and signals login.
 * Each entry point posts a progress event, calls the API inside suspendedCall, and hands any
 * non-null user to saveUserInDb.
 */
package com.belberia.videodoctorconsultation.viewmodels

import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.service.ApiService

class RegistrationViewModel(
    private val userDao: UserDao,
    val api: ApiService
) : BaseViewModel() {

    fun createUserViaEmail(
        name: String, email: String,
        password: String, usertype: String
    ) = suspendedCall {
        liveDataEvent.postValue(ProgressEvent())
        val response = api.registerViaEmail(name, email, password, usertype)
        // A null data field skips saving, so no login event is posted.
        if (response.data != null) {
            saveUserInDb(response.data)
        }
    }

    fun createUserViaSocial(token: String, registrationType: String, userType: String) = suspendedCall {
        liveDataEvent.postValue(ProgressEvent())
        val response = api.registerViaSocial(token, registrationType, userType)
        response.data?.let { user ->
            saveUserInDb(user)
        }
    }

    private suspend fun saveUserInDb(user: User) {
        userDao.insertAndUpdateJwt(user)
        // Set only after the DAO write returns, and before login is announced.
        UserHolder.init(user)
        liveDataEvent.postValue(UserIsLoggedIn())
    }
}
