/*
 * Calls MyFirebaseMessagingService's onNewToken and onMessageReceived directly. The tests check
 * that a new token reaches the backend for the signed-in user only, and that message data sets the
 * badge on an open main screen.
 */
package com.belberia.videodoctorconsultation

import com.belberia.videodoctorconsultation.messaging.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import stubs.device.Device

class PushTest : AppTest() {

    private val service by lazy { Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get() }

    /**
     * Builds a RemoteMessage that carries only the given data pairs.
     */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(
        RemoteMessage.Builder("x").apply { data.forEach { addData(it.first, it.second) } }.build())

    @Test
    fun newTokenReachesBackendAndMessageSetsBadge() {
        signIn(register("Ann Patient", "ann@example.org", "patient"))
        val main = launch(MainActivity::class.java)
        service.onNewToken("fcm-token-1")
        waitFor("the token saved") { Device.backend.pushToken("ann@example.org") == "fcm-token-1" }
        push("type" to "message", "count" to "2")
        assertEquals(2, main.badge())
    }

    @Test
    fun messageWithoutCountClearsBadgeAndWithoutTypeSetsIt() {
        signIn(register("Ann Patient", "ann@example.org", "patient"))
        val main = launch(MainActivity::class.java)
        push("type" to "message", "count" to "4")
        assertEquals(4, main.badge())
        // A message without a count clears the badge. A count without a type still sets the badge.
        push("type" to "message")
        assertEquals(0, main.badge())
        push("count" to "3")
        assertEquals(3, main.badge())
    }

    @Test
    fun newTokenWhileSignedOutFailsQuietly() {
        register("Ann Patient", "ann@example.org", "patient")
        service.onNewToken("fcm-token-2")
        // With nobody signed in, onNewToken must not throw. The wait gives any request time to
        // land before the test checks that nothing was stored.
        Device.settle(1000)
        assertNull(Device.backend.pushToken("ann@example.org"))
    }
}
