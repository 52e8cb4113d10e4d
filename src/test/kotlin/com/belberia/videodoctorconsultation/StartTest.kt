/*
 * Checks where SplashActivity routes: to LoginActivity when no user is stored, and to MainActivity
 * for a stored user. The second test also checks how the splash takes an unread count from its
 * start intent. It stores the count and posts one NotificationReceivedEvent, which a test
 * subscriber collects while the splash is created.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import com.belberia.videodoctorconsultation.common.events.NotificationReceivedEvent
import com.tumblr.remember.Remember
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.device.Device

class StartTest : AppTest() {

    @Test
    fun splashOpensLoginWhenNobodyIsStored() {
        val splash = launch(SplashActivity::class.java)
        waitFor("the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val login = follow(splash, LoginActivity::class.java)
        Device.settle()
        assertEquals(true, shownTexts(login).contains(login.getString(R.string.login_button_email)))
    }

    @Test
    fun splashOpensMainScreenForStoredUserAndTakesPushCount() {
        signIn(register("Ann Patient", "ann@example.org", "patient"))
        val received = mutableListOf<NotificationReceivedEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: NotificationReceivedEvent) { received += event }
        }
        // The subscriber is registered only around the launch, so it sees only events posted while
        // the splash starts.
        EventBus.getDefault().register(subscriber)
        // The count arrives as the string 3, the same way push data carries it. The splash must
        // parse it, store it under unread_chat_messages and post it once.
        val intent = Intent().putExtra("type", "message").putExtra("count", "3")
        val splash = launch(SplashActivity::class.java, intent)
        EventBus.getDefault().unregister(subscriber)
        assertEquals(3, Remember.getInt("unread_chat_messages", 0))
        // single() also fails if the event was posted twice.
        assertEquals(3, received.single().count)
        waitFor("the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        follow(splash, MainActivity::class.java)
    }
}
