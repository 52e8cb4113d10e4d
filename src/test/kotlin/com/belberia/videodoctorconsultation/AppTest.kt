/*
 * Base class for the app's Robolectric tests. Before each test it boots Device, resets the backend
 * and clears the static JWT; after each, it tears down the launched activities, disconnects Echo
 * and stops Koin, so no state leaks into the next test. Helpers launch screens, follow the intents
 * they start, poll conditions with a timeout, and read or drive views. Other helpers call the
 * backend over plain HTTP and register and sign in users the way the app stores them.
 */
package com.belberia.videodoctorconsultation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.messaging.EchoInstance
import com.belberia.videodoctorconsultation.model.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.Device

/**
 * Runs the app under Robolectric against the backend stand-in, reset for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Every activity started through launch is kept here so closeApp can destroy it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val http = OkHttpClient()

    @Before
    fun startDevice() {
        Device.boot()
        Device.backend.reset()
        // The token is a static field, so it would otherwise carry over from the previous test.
        JwtAuthenticationInterceptor.jwtToken = ""
    }

    @After
    fun closeApp() {
        // Newest screens are closed first. runCatching keeps one failing teardown from skipping
        // the rest, and Koin is stopped after all of them.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // runCatching covers a Koin context that was never started; echo may also be null.
        runCatching { KoinContextHandler.get().get<EchoInstance>().echo?.disconnect() }
        stopKoin()
    }

    inline fun <reified T> koin(): T = KoinContextHandler.get().get()

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).also { controllers += it }.setup().get()

    /** Opens the screen the activity started last, as the system would */
    fun <T : Activity> follow(from: Activity, screen: Class<T>): T {
        // Robolectric hands out each started intent once, so following the same start twice fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return launch(screen, intent)
    }

    /**
     * Polls the condition for up to 8000 ms through Device and fails with the description on
     * timeout.
     */
    fun waitFor(what: String, condition: () -> Boolean) =
        assertTrue("timed out waiting for $what", Device.waitUntil(8000, condition))

    fun waitForToast(text: String) = waitFor("toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    fun dialogText(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.type(id: Int, value: String) = findViewById<TextView>(id).setText(value)

    fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    fun shownTexts(activity: Activity) = Device.visibleTexts(activity.window.decorView)

    /** A call to the backend as another client would make it (not through the app) */
    fun call(path: String, token: String? = null, vararg fields: Pair<String, String>): JsonObject {
        // The path is appended to the backend's api/ root. With no fields the request is a GET,
        // and with fields it becomes a form POST.
        val request = Request.Builder().url(Device.backend.baseUrl() + "api/" + path).apply {
            token?.let { header("Authorization", "Bearer $it") }
            if (fields.isNotEmpty()) post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
        }.build()
        // The reply body is parsed as a JSON object; use closes the response.
        return http.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    fun register(name: String, email: String, role: String, password: String = "secret1"): User =
        Gson().fromJson(call("register", null, "name" to name, "email" to email, "password" to password,
            "usertype" to role)["data"], User::class.java)

    /** Stores the user as the app does after it signs in */
    fun signIn(user: User) {
        // Token, holder and DAO are all set, matching the state the app keeps after a real
        // sign-in.
        JwtAuthenticationInterceptor.setJwtToken(user.token)
        UserHolder.init(user)
        runBlocking { koin<UserDao>().insertAndUpdateJwt(user) }
    }
}
