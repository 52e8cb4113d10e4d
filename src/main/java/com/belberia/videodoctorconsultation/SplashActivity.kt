/*
 * Shows the splash layout and, after a one-second pause, opens MainActivity if LoginViewModel's
 * user LiveData delivered a non-null user, otherwise LoginActivity. The user observer stores the
 * token in JwtAuthenticationInterceptor, initialises UserHolder and sets a flag that the delayed
 * routing reads. Notification type and count extras from the launch intent are saved and posted on
 * EventBus before routing.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.belberia.videodoctorconsultation.common.NOTIFICATION_EXTRA_COUNT
import com.belberia.videodoctorconsultation.common.NOTIFICATION_EXTRA_TYPE
import com.belberia.videodoctorconsultation.common.base.activity.BaseActivity
import com.belberia.videodoctorconsultation.common.events.NotificationReceivedEvent
import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.viewmodels.LoginViewModel
import com.tumblr.remember.Remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Set only by the user observer and read once after the delay, so a user arriving later still
     * leads to login.
     */
    private var existingUserDataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initViewModel()
        checkForPushNotificationExtras()
        lifecycleScope.launch {
            // Routing at once could run before the observer fires and see false.
            delay(1000)
            showNextScreen()
        }
    }

    private fun initViewModel() {
        viewModel.user.observe(this, { userVo ->
            userVo?.let {
                JwtAuthenticationInterceptor.setJwtToken(it.token)
                UserHolder.init(it)
                existingUserDataLoaded = true
            }
        })
    }

    private fun showNextScreen() {
        val nextActivity = if (existingUserDataLoaded)
            MainActivity::class.java
        else
            LoginActivity::class.java

        startActivity(Intent(this, nextActivity))

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun checkForPushNotificationExtras() {
        intent.extras?.let {
            // Both keys must be present, or nothing is saved or posted.
            if (it.containsKey(NOTIFICATION_EXTRA_TYPE) && it.containsKey(NOTIFICATION_EXTRA_COUNT)) {
                val type = it.getString(NOTIFICATION_EXTRA_TYPE) ?: ""
                // For example, "3" saves 3 as unread chat messages, and a null value gives 0.
                val count = it.getString(NOTIFICATION_EXTRA_COUNT)?.toInt() ?: 0
                Remember.putInt("unread_chat_messages", count)
                EventBus.getDefault().post(NotificationReceivedEvent(type, count))
            }
        }
    }

}
