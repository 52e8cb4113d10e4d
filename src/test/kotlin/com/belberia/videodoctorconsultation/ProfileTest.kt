/*
 * Checks the My profile tab for patients and doctors: loading the stored values, refusing fields
 * left empty, and saving to the backend. openMyProfile signs a user in, opens the main screen and
 * switches to tab 4. For doctors it first waits for the dashboard's local data. Results are
 * checked in three places: through a direct backend login, through the local DAO copy, and through
 * the backend's doctor endpoint. pickPhoto plays the whole cropper round trip. It answers the
 * cropper's own picker request and then hands the cropper's result to the main screen, so the save
 * includes an uploaded photo.
 */
package com.belberia.videodoctorconsultation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.model.User
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.device.Device
import java.io.File
import java.net.URL

class ProfileTest : AppTest() {

    private fun openMyProfile(user: User): MainActivity {
        signIn(user)
        val main = launch(MainActivity::class.java)
        if (user.role == "doctor") // the dashboard stores the doctor's profile
            // Polls until ClientFocusDao holds any rows. Patients skip this wait.
            waitFor("the dashboard") { runBlocking { koin<ClientFocusDao>().getAll().isNotEmpty() } }
        return main.apply { openTab(4) }
    }

    /**
     * Logs in by calling the backend directly, not through the UI. It gives null when data is
     * missing or is not an object, so a failed login makes the name assertion fail instead of
     * throwing.
     */
    private fun login(email: String, password: String) =
        call("login", null, "email" to email, "password" to password)["data"]?.takeIf { it.isJsonObject }?.asJsonObject

    /**
     * Returns the titles of the ticked boxes in child order. Every child must be a CheckBox, or
     * the cast throws.
     */
    private fun Activity.checked(container: Int) = findViewById<LinearLayout>(container).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.text.toString() }
    }

    /**
     * Ticks the first box whose text equals title. first throws NoSuchElementException when no box
     * matches.
     */
    private fun Activity.check(container: Int, title: String) = findViewById<LinearLayout>(container).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) as CheckBox }.first { it.text == title }.isChecked = true
    }

    /** Picks a picture through the cropper as the user would: its result comes back to the main screen */
    private fun pickPhoto(main: MainActivity): Uri {
        main.click(R.id.image_doctor)
        val crop = shadowOf(main).nextStartedActivityForResult
        // The cropper is started with the intent the main screen sent, so its result can be
        // matched to that request later.
        val cropper = launch(CropImageActivity::class.java, crop.intent)
        val picture = File(main.cacheDir, "picked.png")
        // A 60 by 40 solid red PNG in the cache directory serves as the gallery pick.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the cropper's own pick request with RESULT_OK and the file's URI.
        shadowOf(cropper).receiveResult(shadowOf(cropper).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Hands the cropper's result code and intent back to the main screen, against the request
        // the main screen started.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        Device.settle()
        // This is the cropper's output URI. The doctor test compares its bytes with the uploaded
        // photo.
        return CropImage.getActivityResult(shadowOf(cropper).resultIntent).uri
    }

    @Test
    fun myProfileSavesNameAndPasswordKeptAfterRestart() {
        val main = openMyProfile(register("Ann Patient", "ann@example.org", "patient"))
        waitFor("the stored name") { main.text(R.id.input_info_username) == "Ann Patient" }
        // A patient's profile shows no inner tab bar. The main-screen test asserts the opposite
        // for a doctor.
        assertFalse(main.findViewById<View>(R.id.tabs).isShown)
        main.type(R.id.input_info_username, "Ann Smith")
        main.type(R.id.input_info_password, "newpass1")
        main.click(R.id.button_save)
        waitForToast("Profile updated")
        assertEquals("Ann Smith", login("ann@example.org", "newpass1")?.get("name")?.asString)
        // A new splash start must route the still-stored user to the main screen, where the saved
        // name reappears.
        val splash = launch(SplashActivity::class.java)
        waitFor("the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val again = follow(splash, MainActivity::class.java).apply { openTab(4) }
        waitFor("the saved name") { again.text(R.id.input_info_username) == "Ann Smith" }
    }

    @Test
    fun myProfileRefusesEmptyNameAndShortPasswordButKeepsPasswordWhenLeftEmpty() {
        val main = openMyProfile(register("Ann Patient", "ann@example.org", "patient"))
        main.type(R.id.input_info_username, "  ")
        main.type(R.id.input_info_password, "abc")
        main.click(R.id.button_save)
        // A name of only spaces counts as empty, and a 3-character password is too short. Both
        // failures are named in one dialog, in form order.
        assertEquals("Please fill in: Username, Password (at least 6 characters)", dialogText())
        main.type(R.id.input_info_username, "Ann B")
        // An empty password keeps the old one, so the login below still works with the password
        // given at registration.
        main.type(R.id.input_info_password, "")
        main.click(R.id.button_save)
        waitForToast("Profile updated")
        assertEquals("Ann B", login("ann@example.org", "secret1")?.get("name")?.asString)
    }

    @Test
    fun doctorProfileFillsFieldsAndSavesWithPhoto() {
        val doctor = register("Dan Doctor", "dan@example.org", "doctor")
        // The profile is stored on the backend before the screen opens. Judging by the assertions
        // below, spec_group 2 is shown as Cardiology, and cfocus_group 1,3 is shown as Adults and
        // Seniors.
        call("my_doctor_profile", doctor.token, "first_name" to "Dan", "last_name" to "Brown", "salutation" to "Dr.",
            "graduation_year" to "2001", "honors" to "", "description" to "Heart doctor", "price" to "50", "address" to "Main st 1",
            "phone" to "555", "education" to "MIT", "currency" to "EUR", "spec_group" to "2", "cfocus_group" to "1,3")
        val main = openMyProfile(doctor)
        main.openTab(1, R.id.tabs)
        waitFor("the stored profile") { main.text(R.id.input_info_first_name) == "Dan" }
        assertEquals("Heart doctor", main.text(R.id.input_info_description))
        // The boxes are polled, because they are ticked only after their lists and the stored
        // profile have arrived.
        waitFor("the check boxes") { main.checked(R.id.specialities_container) == listOf("Cardiology") }
        assertEquals(listOf("Adults", "Seniors"), main.checked(R.id.client_focuses_container))
        main.type(R.id.input_info_description, "Heart and vessels")
        main.check(R.id.specialities_container, "Neurology")
        val picked = pickPhoto(main)
        main.click(R.id.button_save)
        waitForToast("Doctor profile updated")
        val stored = runBlocking { koin<MyDoctorProfileDao>().getAsync() }
        assertEquals("Heart and vessels", stored.description)
        // The backend's doctor endpoint must list both specialities, in the order shown, and the
        // same photo URL as the local copy.
        val shown = call("doctor-${stored.id}", doctor.token)["data"].asJsonObject
        assertEquals(listOf("Cardiology", "Neurology"), shown["specialities"].asJsonArray.map { it.asJsonObject["title"].asString })
        assertEquals(stored.photo_url!!, shown["photo_url"].asString)
        // The bytes served at the photo URL must equal the cropper's output file.
        assertArrayEquals(File(picked.path!!).readBytes(), URL(stored.photo_url).readBytes())
    }

    @Test
    fun doctorProfileRefusesEmptyFieldsNamingThem() {
        val main = openMyProfile(register("Dan Doctor", "dan@example.org", "doctor"))
        main.openTab(1, R.id.tabs)
        // Honors is the only field filled in and is missing from the list below, so it is
        // optional. Every other empty field is named, in form order.
        main.type(R.id.input_info_honors, "Cum laude")
        main.click(R.id.button_save)
        assertEquals("Please fill in: first name, last name, salutation, graduation year, description, price, address, " +
            "phone, education", dialogText())
    }
}
