/*
 * Walks each registration path screen by screen and checks the outcome in three places: the user
 * stored by the app, UserHolder, and a fresh login against the backend. The e-mail path goes
 * through EmailLoginActivity, ChooseUserTypeActivity and RegistrationActivity to MainActivity. The
 * social path starts from a token event posted to LoginActivity. The failure tests start midway
 * using the intents that choice builds. They assert the message shown and that no next screen is
 * started.
 */
package com.belberia.videodoctorconsultation

import com.belberia.videodoctorconsultation.common.base.activity.RegistrationLauncher
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingFbTokenSuccess
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.registration.RegistrationOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.device.Device

/** Registration: e-mail form or social token, as patient or doctor */
class RegistrationTest : AppTest() {

    @Test
    fun emailRegistrationAsDoctorOpensMainScreen() {
        val email = launch(EmailLoginActivity::class.java)
        email.click(R.id.button_register_via_email)
        val choose = follow(email, ChooseUserTypeActivity::class.java)
        choose.click(R.id.userTypeView_doctor)
        val form = follow(choose, RegistrationActivity::class.java)
        form.type(R.id.input_registration_name, "Dr Bob")
        form.type(R.id.input_registration_email, "bob@example.org")
        form.type(R.id.input_registration_password, "secret1")
        form.click(R.id.button_register)
        assertEquals(MainActivity::class.java.name, nextScreen(form))
        assertEquals("doctor" to "bob@example.org", storedUser().let { it.role to it.email })
        assertEquals(true, UserHolder.isDoctor())
        // Logging in again on the backend shows that the doctor role was sent with the
        // registration.
        assertEquals("doctor", call("login", null, "email" to "bob@example.org", "password" to "secret1")
            .getAsJsonObject("data")["role"].asString)
    }

    @Test
    fun socialRegistrationAsPatientOpensMainScreen() {
        val login = launch(LoginActivity::class.java)
        // Posting the token event plays the result of a social sign-in. The backend has no account
        // for this token, so the app asks for the user type.
        login.uiEvent.postValue(RetrievingFbTokenSuccess("fb-new"))
        waitFor("the next screen") { shadowOf(login).peekNextStartedActivity() != null }
        val choose = follow(login, ChooseUserTypeActivity::class.java)
        choose.click(R.id.userTypeView_patient)
        assertEquals(MainActivity::class.java.name, nextScreen(choose))
        assertEquals("patient" to "facebook", storedUser().let { it.role to it.registration_type })
        assertEquals("patient", UserHolder.role)
        val again = call("login_via_social", null, "token" to "fb-new", "registration_type" to "facebook")
        // A social login with the same token returns the stored id, so the registration created
        // exactly that account.
        assertEquals(UserHolder.id, again.getAsJsonObject("data")["id"].asString)
    }

    @Test
    fun emailRegistrationChecksFieldsThenShowsBackendErrors() {
        register("Ann Patient", "ann@example.org", "patient")
        // Starts the form directly with prepared options, skipping the earlier screens.
        val form = launch(RegistrationActivity::class.java, choice(RegistrationOptions.RegistrationType.EMAIL))
        form.type(R.id.input_registration_email, "ann@example")
        form.type(R.id.input_registration_password, "12345")
        form.click(R.id.button_register)
        // The name is empty, the e-mail is judged invalid and the 5-character password is under 6.
        // All three are named in one toast, in form order, before any request is made.
        assertEquals("Please fill in: Name, valid e-mail, Password (at least 6 characters)",
            ShadowToast.getTextOfLatestToast())

        form.type(R.id.input_registration_name, "Ann Again")
        form.type(R.id.input_registration_email, "ann@example.org")
        form.type(R.id.input_registration_password, "secret1")
        form.click(R.id.button_register)
        // These values pass the local checks, so the message comes from the backend, which refuses
        // a second account with the same e-mail.
        waitForToast("The email has already been taken.")
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun socialRegistrationOfDisabledAccountIsRefused() {
        call("register_via_social", null, "token" to "g-off", "registration_type" to "google", "usertype" to "patient")
        // The social account is registered first and then disabled on the backend, by the e-mail
        // the backend gives it.
        Device.backend.disableUser("google.1@social.example")
        val choose = launch(ChooseUserTypeActivity::class.java,
            choice(RegistrationOptions.RegistrationType.GOOGLE, "g-off"))
        choose.click(R.id.userTypeView_patient)
        waitForToast("This account is disabled")
        assertNull(shadowOf(choose).nextStartedActivity)
    }

    /**
     * Builds the launch intent with the user type preset to patient. The token stays null for
     * e-mail registration.
     */
    private fun choice(type: RegistrationOptions.RegistrationType, token: String? = null) =
        RegistrationLauncher.withOptions(RuntimeEnvironment.getApplication(), ChooseUserTypeActivity::class.java, RegistrationOptions.Builder(type).withToken(token)
                .withUserType(RegistrationOptions.UserType.PATIENT).create())
}
