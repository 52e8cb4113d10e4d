package com.belberia.videodoctorconsultation.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belberia.videodoctorconsultation.common.NOTIFICATION_EXTRA_COUNT
import com.belberia.videodoctorconsultation.common.NOTIFICATION_EXTRA_TYPE
import com.belberia.videodoctorconsultation.common.events.NotificationReceivedEvent
import com.belberia.videodoctorconsultation.service.ApiService
import com.tumblr.remember.Remember

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    // Create an exception handler that logs the Throwable
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logThrowable(throwable)
    }

    // Create a Job
    private var serviceJob = Job()

    // Create a CoroutineScope
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    internal fun logThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    private val apiService: ApiService by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendTokenToBackend(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        showNotificationBadgeInApp(remoteMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the Job when the service is destroyed
        serviceJob.cancel()
    }

    private fun sendTokenToBackend(token: String?) {
        token?.let {
            Timber.i("send token to backend %s", it)

            // Launch a coroutine in the service scope
            serviceScope.launch(exceptionHandler) { // use exceptionHandler to handle exceptions in coroutines
                apiService.savePushToken(it)
            }
        }
    }

    private fun showNotificationBadgeInApp(remoteMessage: RemoteMessage) {
        remoteMessage.data?.let {

            val type = it[NOTIFICATION_EXTRA_TYPE] ?: ""
            var countValue = it[NOTIFICATION_EXTRA_COUNT]
            if (countValue == null) {
                countValue = "0"
            }
            val count = Integer.parseInt(countValue)

            Timber.i("sending notification received event, count is %d", count)
            Remember.putInt("unread_chat_messages", count)
            EventBus.getDefault().post(NotificationReceivedEvent(type, count))
        }
    }

}
