/*
 * Handles sign-in by email or by social token. Each login posts a progress event and calls the API
 * inside suspendedCall. When the response carries a user, its token goes into the JWT interceptor
 * and UserHolder first, and then the user is stored through userDao and UserIsLoggedIn is posted.
 * The user LiveData reads the stored user back from userDao.get().
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.service.ApiService
import java.util.Locale

class LoginViewModel(
    val userDao: UserDao,
    val api: ApiService,
) : BaseViewModel() {

    /**
     * Set before the request is sent, so they hold the attempted values even when the call fails.
     */
    var lastSocialLoginType : String? = null
    var lastSocialLoginToken : String? = null

    val user: LiveData<User> = userDao.get()

    fun loginViaEmail(email: String, password: String){
        liveDataEvent.postValue(ProgressEvent())

        suspendedCall {
            val result = api.loginViaEmail(email, password)

            // When data is null, the token, UserHolder and database stay untouched and no
            // UserIsLoggedIn is posted from here.
            if (result.data != null) {
                setUserVariables(result.data)
                saveUserInDb(result.data)
            }
        }
    }

    fun loginViaSocial(token : String, type : String) {
        lastSocialLoginType = type
        lastSocialLoginToken = token

        liveDataEvent.postValue(ProgressEvent())

        suspendedCall {
            // The type is lowercased with the default locale before sending, so "Google" goes out
            // as "google".
            val result = api.loginViaSocial(token, type.lowercase(Locale.getDefault()))

            if (result.data != null) {
                setUserVariables(result.data)
                saveUserInDb(result.data)
            }
        }
    }


    /**
     * Sets the token in memory before the database write, so requests made right after this
     * already carry it.
     */
    fun setUserVariables(user: User){
        JwtAuthenticationInterceptor.setJwtToken(user.token)
        UserHolder.init(user)
    }

    private suspend fun saveUserInDb(user: User){
        userDao.insertAndUpdateJwt(user)
        // Posted only after the insert finishes, so observers hear about the login once the user
        // is persisted.
        liveDataEvent.postValue(UserIsLoggedIn())
    }

}
