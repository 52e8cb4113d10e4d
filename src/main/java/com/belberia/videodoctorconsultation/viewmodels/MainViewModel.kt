/*
 * Clears the signed-in session and registers the device's push token with the backend. deleteUser
 * runs its steps one after another in viewModelScope. It blanks the interceptor token, deletes the
 * user and JWT through userDao, resets UserHolder and deletes the doctor profile, and only then
 * posts DeletedUserData. sendPushTokenToBackend first gets the Firebase instance ID token in a
 * callback, then passes it to api.savePushToken through suspendedCall.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.service.ApiService
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    val userDao: UserDao,
    val myDoctorProfileDao: MyDoctorProfileDao,
    val api: ApiService,
) : BaseViewModel(){

    val user: LiveData<User> = userDao.get()


    fun deleteUser(){
        viewModelScope.launch {
            // Clears the in-memory token first, so requests made during the database deletes no
            // longer carry the old JWT.
            JwtAuthenticationInterceptor.setJwtToken("")
            userDao.deleteAndDeleteJwt()
            UserHolder.reset()
            myDoctorProfileDao.delete()
            // Because the suspend calls run in sequence, this event fires only after every
            // deletion above has completed.
            liveDataEvent.postValue(DeletedUserData())
        }
    }

    fun sendPushTokenToBackend() {
        getPushTokenAsync {
            suspendedCall {
                api.savePushToken(it)
            }
        }
    }

    /**
     * The handler runs from the Firebase completion listener, and only on success with a non-null
     * token.
     */
    private fun getPushTokenAsync(pushTokenHandler : ((token : String) ->Unit )) {
        val firebaseInstanceId = FirebaseInstanceId.getInstance();
        firebaseInstanceId.instanceId.addOnCompleteListener(OnCompleteListener { task: Task<InstanceIdResult> ->

            if (!task.isSuccessful) {
                // On failure the error is only logged and the handler is skipped, so no token is
                // sent.
                Timber.e( task.exception)
                return@OnCompleteListener
            }

            // A null result or token also skips the handler without logging.
            task.result?.token?.also {
                pushTokenHandler(it)
            }
        })

    }
}
