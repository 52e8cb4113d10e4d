/*
 * Drives the sign-in screens through their inputs and through events posted to the login screen's
 * uiEvent, which stand in for real Facebook and Google token retrieval. Each test registers or
 * disables accounts in the stub backend, acts on a screen, then waits for a toast or a started
 * activity. Two helpers at the end let any AppTest wait for the next screen's class and read the
 * user the app keeps locally.
 */
package com.belberia.videodoctorconsultation

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingFbTokenCancelled
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingFbTokenSuccess
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingGoogleTokenSuccess
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.registration.RegistrationOptions
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.device.Device
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** Sign-in screens: e-mail, Facebook and Google, forgot password */
class LoginTest : AppTest() {

    @Test
    fun emailLoginOpensMainScreenAndStoresUserAndLogsNoHttpTraffic() {
        // Collects every message logged through OkHttp's logger during the login, so the test can
        // check that none of them contains the session token.
        val logged = mutableListOf<String>()
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        register("Ann Patient", "ann@example.org", "patient")
        val login = launch(LoginActivity::class.java)
        login.click(R.id.button_email_login)
        val email = follow(login, EmailLoginActivity::class.java)
        email.type(R.id.input_email_username, "ann@example.org")
        email.type(R.id.input_email_password, "secret1")
        email.click(R.id.button_login_via_email)
        // A successful login goes straight to the main screen, with the user and the role already
        // stored.
        assertEquals(MainActivity::class.java.name, nextScreen(email))
        assertEquals("ann@example.org", storedUser().email)
        assertEquals("patient", UserHolder.role)
        assertTrue(logged.none { it.contains(storedUser().token) })
    }

    @Test
    fun emailLoginChecksFieldsThenShowsBackendErrors() {
        register("Ann Patient", "ann@example.org", "patient")
        val email = launch(EmailLoginActivity::class.java)
        email.type(R.id.input_email_password, "12345")
        email.click(R.id.button_login_via_email)
        // The username is empty and the five-character password is below the six-character
        // minimum, so one toast names both fields and the form stays visible.
        assertEquals("Please fill in: Username, Password (at least 6 characters)", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, email.findViewById<View>(R.id.layout_email_content).visibility)

        email.type(R.id.input_email_username, "ann@example.org")
        email.type(R.id.input_email_password, "wrong12")
        email.click(R.id.button_login_via_email)
        // The fields now pass the local check, and the wrong password is refused by the backend.
        waitForToast("Login failed")

        Device.backend.disableUser("ann@example.org")
        email.type(R.id.input_email_password, "secret1")
        email.click(R.id.button_login_via_email)
        // The correct password for a disabled account gets its own message, and none of the three
        // attempts opens a screen.
        waitForToast("This account is disabled")
        assertNull(shadowOf(email).nextStartedActivity)
    }

    @Test
    fun socialLoginWithKnownTokenOpensMainScreen() {
        // The social account exists before login, so the Facebook token is recognised and the
        // stored role comes from this registration.
        call("register_via_social", null, "token" to "fb-ann", "registration_type" to "facebook", "usertype" to "doctor")
        val login = launch(LoginActivity::class.java)
        // Posting the success event stands in for Facebook handing back a token.
        login.uiEvent.postValue(RetrievingFbTokenSuccess("fb-ann"))
        assertEquals(MainActivity::class.java.name, nextScreen(login))
        assertEquals("doctor", storedUser().role)
    }

    @Test
    fun socialLoginUnknownTokenChoosesUserTypeDisabledCancelledAndFailedAreRefused() {
        val google = launch(LoginActivity::class.java)
        // A Google token that no account has leads to choosing a user type, with the registration
        // type and the token passed along.
        google.uiEvent.postValue(RetrievingGoogleTokenSuccess("g-new"))
        waitFor("the next screen") { shadowOf(google).peekNextStartedActivity() != null }
        val choose = follow(google, ChooseUserTypeActivity::class.java)
        val options = choose.intent.getSerializableExtra("registration_options") as RegistrationOptions
        assertEquals(RegistrationOptions.RegistrationType.GOOGLE to "g-new", options.registrationType to options.token)

        call("register_via_social", null, "token" to "fb-off", "registration_type" to "facebook", "usertype" to "patient")
        // Disables the account that the call above created from the "fb-off" token, using the
        // e-mail the stub backend gave it.
        Device.backend.disableUser("facebook.1@social.example")
        val login = launch(LoginActivity::class.java)
        login.uiEvent.postValue(RetrievingFbTokenSuccess("fb-off"))
        waitForToast("This account is disabled")
        // A cancelled Facebook login is reported as a failure and leaves the login buttons in
        // place.
        login.uiEvent.postValue(RetrievingFbTokenCancelled())
        waitForToast("Login failed")
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.button_email_login).visibility)
        assertNull(shadowOf(login).nextStartedActivity)

        // Google hands back an account whose token can't be fetched here
        val toasts = ShadowToast.shownToastCount()
        // Starts Google sign-in for a result; the result fed back below carries an account built
        // without a token.
        login.googleSignIn()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("ann@example.org", "com.google"))))
        // Counts toasts instead of reading the latest one, because "Login failed" was already
        // shown above and would match at once.
        waitFor("the Google failure shown") { ShadowToast.shownToastCount() > toasts }
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgotPasswordSendsResetAndCloses() {
        register("Ann Patient", "ann@example.org", "patient")
        val dialog = openForgotPassword()
        submit(dialog, "ann@example.org")
        waitForToast("A new password was sent to your e-mail")
        // After the reset succeeds, the dialog dismisses itself.
        waitFor("the dialog to close") { dialog.dialog == null }
    }

    @Test
    fun forgotPasswordRefusesMalformedAndUnknownEmail() {
        val dialog = openForgotPassword()
        submit(dialog, "ann@")
        // A malformed address is refused at once with a toast, and the progress indicator stays
        // hidden.
        assertEquals("Please write a valid e-mail", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.progressPaymentDialog).visibility)
        submit(dialog, "nobody@example.org")
        waitForToast("No user with this e-mail")
        Device.settle(700)
        // After an unknown address the dialog stays open, and it is still showing 700 ms later.
        assertEquals(true, dialog.dialog?.isShowing)
    }

    private fun openForgotPassword(): DialogFragment {
        val email = launch(EmailLoginActivity::class.java)
        email.click(R.id.text_forgot_password)
        Device.settle()
        // The dialog is looked up by its tag, so it must be shown under "ForgotPasswordFragment".
        return email.supportFragmentManager.findFragmentByTag("ForgotPasswordFragment") as DialogFragment
    }

    private fun submit(dialog: DialogFragment, address: String) {
        // Fills the dialog's e-mail field and presses its submit button.
        dialog.requireView().findViewById<TextView>(R.id.editText_email).text = address
        dialog.requireView().findViewById<View>(R.id.submitButton).performClick()
    }
}

/** The class of the screen the activity opens next, once it does */
fun AppTest.nextScreen(from: Activity): String? {
    // peekNextStartedActivity leaves the started intent in the queue, so later checks on the same
    // activity still see it.
    waitFor("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).peekNextStartedActivity().component?.className
}

/** The user the app keeps in Room */
fun AppTest.storedUser(): User {
    // The DAO returns a LiveData that may hold no value until it has an active observer, so a
    // no-op observer is attached for the wait and removed afterwards.
    val live = koin<UserDao>().get()
    val observer = Observer<User> {}
    live.observeForever(observer)
    waitFor("a stored user") { live.value != null }
    live.removeObserver(observer)
    return live.value!!
}
