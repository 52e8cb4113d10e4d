/*
 * Checks the doctors list on the main screen's third tab and the details screen reached from it.
 * Doctors are created with saved profiles through the backend, and the list is paged by scrolling
 * its last row into view. The details screen is checked for which fields and buttons it shows,
 * depending on whose profile it is.
 */
package com.belberia.videodoctorconsultation

import android.view.View
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.doctors.DoctorsFragment
import com.belberia.videodoctorconsultation.model.MyDoctorProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.device.Device

class DoctorsTest : ConsultationTest() {

    @Test
    fun rowOpensTheProfileAndContactOpensTheChat() {
        val house = doctor("house@x.org", "Gregory", "House", "salutation" to "MD", "description" to "Diagnostics",
            "price" to "50", "currency" to "EUR", "spec_group" to "1,2")
        signIn(register("Pat One", "pat@x.org", "patient"))
        val main = launch(MainActivity::class.java)
        val list = openTab(main, 2)
        waitFor("the doctors") { rows(list).isNotEmpty() }
        // Each row shows the name and the description; the salutation is not part of the row.
        assertEquals(listOf(listOf("Gregory House", "Diagnostics")), rows(list))
        list.getChildAt(0).performClick()
        val details = follow(main, DoctorDetailsActivity::class.java)
        waitFor("the profile") { details.text(R.id.textview_toolbar_title) == "Gregory House, MD" }
        // empty fields (graduation year, address, phone, education, honors, client focuses) hidden
        assertEquals(listOf("Doctor details", "Gregory House, MD", "About", "Diagnostics", "Price", "50.0 EUR",
            "Specialities", "General practice, Cardiology", "Contact doctor"), shownTexts(details))
        details.click(R.id.button_contact_doctor)
        val chat = follow(details, ChatActivity::class.java)
        // The chat title adds the salutation after the name, and the chat is addressed to the
        // doctor's user id.
        assertEquals("Chat with Gregory House, MD", chat.text(R.id.toolbar_title))
        assertEquals(house.id, chat.receivingUserId)
    }

    @Test
    fun listPagesThroughSavedProfilesOnlyAndStopsAtTheLastPage() {
        register("Dr Blank", "blank@x.org", "doctor") // no profile saved: not listed
        (1..12).forEach { doctor("d$it@x.org", "Doc", "No$it") }
        signIn(register("Pat One", "pat@x.org", "patient"))
        val main = launch(MainActivity::class.java)
        val list = openTab(main, 2)
        val adapter = (main.supportFragmentManager.findFragmentById(R.id.main_container) as DoctorsFragment).listAdapter
        // With twelve saved profiles, ten items are expected on the first page.
        waitFor("page 1") { adapter.adapterItemCount == 10 }
        // Scrolling to the last row is what requests the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("page 2") { adapter.adapterItemCount == 12 }
        repeat(2) { // the end of page 2 asks for no page 3
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // Each settle gives a wrongly requested third page time to arrive before the final
            // check.
            Device.settle(1200)
        }
        // The account without a profile is absent, and the twelve appear once each in creation
        // order, so no page was added twice.
        assertEquals((1..12).map { "No$it" }, adapter.objects.map { it.last_name })
    }

    @Test
    fun ownProfileHasNoContactButton() {
        val me = doctor("house@x.org", "Gregory", "House")
        doctor("wilson@x.org", "James", "Wilson")
        signIn(me)
        val main = launch(MainActivity::class.java) // its dashboard stores a doctor's own profile
        // Waits until the own profile is in the local store before the list is opened, so the
        // details screen opened below can see it.
        waitFor("the own profile stored") { runBlocking { koin<MyDoctorProfileDao>().getAsync() as MyDoctorProfile? } != null }
        val list = openTab(main, 2)
        waitFor("the doctors") { rows(list).size == 2 }
        // Row 0 is expected to be the signed-in doctor's own profile.
        list.getChildAt(0).performClick()
        val own = follow(main, DoctorDetailsActivity::class.java)
        waitFor("the contact button hidden") { own.findViewById<View>(R.id.button_contact_doctor).visibility == View.GONE }
        list.getChildAt(1).performClick()
        val other = follow(main, DoctorDetailsActivity::class.java)
        waitFor("the profile") { other.text(R.id.textview_toolbar_title).startsWith("James Wilson") }
        // Settling after the profile loads lets any late change to the button happen before
        // asserting that it stays visible.
        Device.settle()
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.button_contact_doctor).visibility)
    }
}
