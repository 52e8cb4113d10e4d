/*
 * Drives the main screen through its tabs, its Messages badge and signing out, using users
 * registered on the backend. The badge and openTab extensions read and switch the TabLayout tabs
 * by position. sendUntilBadge sends a chat message through the backend until the badge counts it.
 * assertSignedOut serves both the log-off case and the rejected-token case: it waits for the main
 * screen to finish into LoginActivity and checks that the stored id is empty. It then starts
 * SplashActivity again to show that the sign-out outlasts that screen.
 */
package com.belberia.videodoctorconsultation

import android.view.View
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.User
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.device.Device

/** The unread count the Messages tab shows (0: no badge) */
fun MainActivity.badge() =
    findViewById<TabLayout>(R.id.main_tabs).getTabAt(3)!!.badge?.takeIf { it.isVisible }?.number ?: 0

/**
 * Positions are zero-based, so 3 is Messages and 4 is My profile. Passing R.id.tabs switches the
 * profile's inner tab bar instead of the main one.
 */
fun MainActivity.openTab(position: Int, tabs: Int = R.id.main_tabs) {
    findViewById<TabLayout>(tabs).getTabAt(position)!!.select()
    Device.settle()
}

class MainScreenTest : AppTest() {

    /** Sent again until the badge shows it: the app's channel subscription may still be on its way */
    private fun MainActivity.sendUntilBadge(from: User, to: User) = waitFor("the badge") {
        call("send_message", from.token, "receiverId" to to.id, "message" to "Hello")
        // Each try sends one message and waits up to 1000 ms for a non-zero badge, so the receiver
        // may get several messages before the badge shows.
        Device.waitUntil(1000) { badge() > 0 }
    }

    private fun assertSignedOut(main: MainActivity) {
        waitFor("the login screen") { main.isFinishing }
        follow(main, LoginActivity::class.java)
        assertEquals("", UserHolder.id)
        val splash = launch(SplashActivity::class.java)
        waitFor("the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        follow(splash, LoginActivity::class.java)
    }

    @Test
    fun mainScreenShowsTabsLiveMessageBadgeAndLogsOff() {
        val doctor = register("Dan Doctor", "dan@example.org", "doctor")
        val patient = register("Pat Patient", "pat@example.org", "patient")
        signIn(doctor)
        val main = launch(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(listOf("Dashboard", "Appointments", "Doctors", "Messages", "My profile"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, main.badge())
        main.sendUntilBadge(patient, doctor)
        main.openTab(3)
        // The badge is polled, because it need not be cleared by the time openTab returns.
        waitFor("the badge cleared") { main.badge() == 0 }
        main.openTab(4)
        assertTrue(main.findViewById<View>(R.id.tabs).isShown)
        main.click(R.id.button_logoff)
        assertSignedOut(main)
    }

    @Test
    fun badgeShowsStoredCountAgainAfterChat() {
        val doctor = register("Dan Doctor", "dan@example.org", "doctor")
        val patient = register("Pat Patient", "pat@example.org", "patient")
        signIn(patient)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val main = screen.get()
            val chat = launch(ChatActivity::class.java, ChatActivity.newInstance(main, patient.id, doctor.id, "Dan Doctor"))
            // The main screen is stopped while the chat is in front, so the message arrives while
            // the main screen is in the background.
            screen.pause().stop()
            main.sendUntilBadge(doctor, patient) // read in the chat: the stored count goes back to 0
            chat.finish()
            screen.restart().resume()
            // On resume, the badge must show the stored count, which the open chat set back to 0,
            // and not the count that arrived while the screen was stopped.
            assertEquals(0, main.badge())
        } finally {
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun unknownTokenSignsOut() {
        signIn(User("7", "Gone User", "gone@example.org", "email", "revoked-token", "patient"))
        assertSignedOut(launch(MainActivity::class.java))
    }
}
