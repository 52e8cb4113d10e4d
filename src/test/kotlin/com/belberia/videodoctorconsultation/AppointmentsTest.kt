/*
 * Robolectric tests of the appointment screens, driven the way a user would drive them against
 * Device's backend. AppointmentJobsTest creates the fixtures through the backend's HTTP API rather
 * than the app: registered users, a doctor profile, and bookings sent in the backend's date
 * format. It also opens the main screen on a chosen tab. AppointmentsTest checks list paging and
 * refresh; creating, viewing, attending and editing an appointment; the validation that the
 * screens and the backend apply; and the date formats the app's Retrofit converter accepts.
 */
package com.belberia.videodoctorconsultation

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import com.belberia.videodoctorconsultation.appointments.SelectAppointmentUserDialog
import com.belberia.videodoctorconsultation.appointments.adapters.AppointmentAdapter
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.model.User
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.google.gson.JsonParseException
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.device.Device
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Users and appointments made through the backend, and the appointment screens' parts, for the appointment jobs */
abstract class AppointmentJobsTest : AppTest() {
    /**
     * The Robolectric application, used as the Context for the newInstance intents.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * The date format book sends. It has no seconds, and at() zeroes them so dates read back
     * compare equal.
     */
    private val sent = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US)

    /** [day] of this month at [hour]:00 */
    fun at(day: Int, hour: Int): Date = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** dd.MM.yyyy of [day] of this month, as the screens show it */
    fun shown(day: Int) = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(at(day, 0))

    /**
     * With profile false the doctor has no profile, and a patient's create button then finds no
     * one to book with. The profile's name is what the screens show for the doctor.
     */
    fun doctor(profile: Boolean = true) = register("Dan Doctor", "dan@example.org", "doctor").also {
        if (profile) call("my_doctor_profile", it.token, "first_name" to "Dan", "last_name" to "House")
    }

    fun patient() = register("Pat Patient", "pat@example.org", "patient")

    /**
     * Posts as the doctor to create_appointment-<patient id> by default. The end defaults to one
     * hour (3600_000 ms) after the start, so at(28, 10) ends at 11:00. Returns the stored
     * appointment from the reply's data.
     */
    fun book(doctor: User, patient: User, start: Date, end: Date = Date(start.time + 3600_000), message: String = "Checkup",
             path: String = "create_appointment-${patient.id}"): JsonObject =
        call(path, doctor.token, "message" to message, "start_date" to sent.format(start), "end_date" to sent.format(end),
            "payment_type" to "SOCIAL_SECURITY_NUMBER", "notes" to "Fasting", "social_security_number" to "123-45",
            "done" to "0", "action" to "SAVE_ONLY")["data"].asJsonObject

    /**
     * Signs in before launching so the main screen starts as that user, then waits until a
     * fragment is resumed after the tab is selected.
     */
    fun mainScreen(user: User, tab: Int): MainActivity {
        signIn(user)
        return launch(MainActivity::class.java).also { main ->
            main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(tab)!!.select()
            waitFor("the tab") { main.supportFragmentManager.fragments.any { it.isResumed } }
        }
    }

    /**
     * Reads the adapter's loaded objects rather than the rows on screen, so it covers every loaded
     * page.
     */
    fun listed(main: Activity): List<Appointment> =
        (main.findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list).adapter as AppointmentAdapter).objects
}

class AppointmentsTest : AppointmentJobsTest() {

    /**
     * The RecyclerView inside UltimateRecyclerView, which holds the view holders and the scroll
     * position.
     */
    private fun listView(main: Activity) = main.findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list).mRecyclerView

    /**
     * The user picker is a child fragment of one of the activity's fragments; this returns null
     * until the picker has been added.
     */
    private fun picker(main: MainActivity) = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SelectAppointmentUserDialog>().firstOrNull()?.view

    /**
     * Also returns the view screen, so a test can check what it shows after the edit.
     */
    private fun openEdit(user: User, id: Int): Pair<ViewAppointmentActivity, EditAppointmentActivity> {
        signIn(user)
        val view = launch(ViewAppointmentActivity::class.java, ViewAppointmentActivity.newInstance(app, id))
        waitFor("the details") { shownTexts(view).contains("Checkup") }
        view.click(R.id.button_edit)
        return view to follow(view, EditAppointmentActivity::class.java)
    }

    /** Picks the date, then the time, in the pickers the label opens */
    private fun pick(screen: Activity, label: Int, date: Date) {
        val c = Calendar.getInstance().apply { time = date }
        screen.click(label)
        // Gives the click time to show the date picker; the time picker is looked up only after
        // the date has been delivered.
        Device.settle(100)
        (screen.fragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog).run {
            // notifyOnDateListener hands the selected day to the screen's listener, as confirming
            // the dialog would.
            onDayOfMonthSelected(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            notifyOnDateListener()
            dismiss()
        }
        Device.settle(100)
        (screen.fragmentManager.findFragmentByTag("TimePicker") as TimePickerDialog).run {
            // The listener is called directly with a null view and 0 seconds.
            onTimeSetListener.onTimeSet(null, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], 0)
            dismiss()
        }
    }

    @Test
    fun rowOpensItsAppointment() {
        val doctor = doctor()
        val id = book(doctor, patient(), at(28, 10))["id"].asInt
        val main = mainScreen(doctor, 1)
        waitFor("the list") { listed(main).isNotEmpty() }
        assertTrue(shownTexts(main).contains("Appointment with Pat Patient"))
        listView(main).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(id, follow(main, ViewAppointmentActivity::class.java).appointmentId)
    }

    @Test
    fun pagesLoadOnScrollToTheLastOneAndPullToRefreshStartsOver() {
        val doctor = doctor(); val patient = patient()
        // Twelve bookings on day 1, from 08:00 to 19:00. The first page holds 10, so scrolling to
        // the last row must fetch the remaining 2.
        repeat(12) { book(doctor, patient, at(1, 8 + it)) }
        val main = mainScreen(doctor, 1)
        waitFor("page 1") { listed(main).size == 10 }
        val scrollToEnd = { listView(main).run { scrollToPosition(adapter!!.itemCount - 1) } }
        scrollToEnd()
        waitFor("page 2") { listed(main).size == 12 }
        repeat(2) { scrollToEnd(); Device.settle(700) } // the last page asks for no more
        // After a reset the backend numbers bookings from 1, so the ids are 1 to 12 and none is
        // loaded twice.
        assertEquals((1..12).toList(), listed(main).map { it.id }.sorted())
        // A thirteenth booking is made after the list loaded, so only a refresh can show it.
        val newest = book(doctor, patient, at(28, 8))["id"].asInt
        // SwipeRefreshLayout offers no public call that fires its listener, so the private
        // mListener is read by reflection and invoked as a pull would.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swiperefresh_base_list)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh starts again at page 1: the newest booking comes first and the list is back to
        // 10 items.
        waitFor("page 1 again") { listed(main).firstOrNull()?.id == newest }
        assertEquals(10, listed(main).size)
    }

    @Test
    fun noAppointmentsAndNoOneToBookAreSaid() {
        // A doctor without a profile is not offered, and the patient has no appointments either.
        doctor(profile = false)
        val main = mainScreen(patient(), 1)
        waitFor("the empty text") { main.findViewById<View>(R.id.textView_empty).isShown }
        assertEquals("No appointments available", main.text(R.id.textView_empty))
        main.click(R.id.fab_create_item)
        waitFor("the no-one message") { dialogText() == "There is no one to make an appointment with" }
    }

    @Test
    fun plusBooksWithTheChosenUserAndTheListShowsIt() {
        val doctor = doctor(); val patient = patient()
        val main = mainScreen(patient, 1)
        main.click(R.id.fab_create_item)
        // The spinner counts 1 once the doctor with a profile has loaded; Select then starts the
        // create screen for that doctor.
        waitFor("the user picker") { picker(main)?.findViewById<Spinner>(R.id.spinner_select_user)?.adapter?.count == 1 }
        picker(main)!!.findViewById<View>(R.id.button_select).performClick()
        val create = follow(main, CreateAppointmentActivity::class.java)
        assertEquals("New appointment with Dan House", create.text(R.id.toolbar_title))
        pick(create, R.id.input_layout_start_date, at(28, 9))
        // at(28, 9) to at(28, 10) must come back unchanged after sending and reading.
        pick(create, R.id.input_layout_end_date, at(28, 10))
        create.type(R.id.input_message, "Headache")
        create.type(R.id.input_notes, "Since Monday")
        create.type(R.id.input_soc_sec_num, "987")
        create.click(R.id.button_save)
        waitForToast("Appointment created")
        // Saving finishes the create screen, and the main list reloads to hold just the new
        // appointment.
        assertTrue(create.isFinishing)
        waitFor("the list to show it") { listed(main).map { it.message } == listOf("Headache") }
        with(listed(main).single()) {
            // The booking ties doctor_id to the chosen doctor and client_id to the signed-in
            // patient.
            assertEquals(listOf(doctor.id, patient.id, "Since Monday", "987"), listOf(doctor_id, client_id, notes, soc_sec_num))
            assertEquals(listOf(at(28, 9), at(28, 10)), listOf(start_date, end_date))
        }
    }

    @Test
    fun createRefusesEmptyMessageAndEndBeforeStartThenShowsTheBackendsRefusal() {
        val other = register("Paula Patient", "paula@example.org", "patient")
        signIn(patient())
        // One patient booking another passes the local checks at the end, leaving the refusal to
        // the backend.
        val create = launch(CreateAppointmentActivity::class.java, CreateAppointmentActivity.newInstance(app, other.id.toInt(), other.name))
        create.click(R.id.button_save)
        // With nothing typed, only the message is named.
        assertEquals("Please fill in: message", dialogText())
        create.type(R.id.input_message, "  ")
        // The end is a minute before the start, and a blank message counts as empty, so both
        // problems are listed with the end date first.
        create.viewModel.endDate.value = Date(create.viewModel.startDate.value!!.time - 60_000)
        create.click(R.id.button_save)
        assertEquals("Please fill in: end date before start date, message", dialogText())
        create.type(R.id.input_message, "Headache")
        // An end equal to the start passes the local check.
        create.viewModel.endDate.value = create.viewModel.startDate.value
        create.click(R.id.button_save)
        // The backend's message is shown after the same prefix, and the screen stays open.
        waitFor("the backend's refusal") { dialogText() == "Please fill in: An appointment needs a doctor and a patient." }
        assertFalse(create.isFinishing)
    }

    @Test
    fun viewShowsTheStoredAppointmentAttendCallsTheOtherSideAndEditOpens() {
        val doctor = doctor(); val patient = patient()
        val stored = book(doctor, patient, at(28, 10), at(28, 11), "Checkup")
        signIn(patient)
        val view = launch(ViewAppointmentActivity::class.java, ViewAppointmentActivity.newInstance(app, stored["id"].asInt))
        waitFor("the details") { shownTexts(view).contains("Checkup") }
        // The stored fields appear formatted: dates as dd.MM.yyyy HH:mm, done 0 as No, plus the
        // notes and number that book sent.
        assertTrue(shownTexts(view).containsAll(listOf("Dan House", "${shown(28)} 10:00", "${shown(28)} 11:00", "No", "Fasting", "123-45")))
        // Presses Attend and returns the started activity followed by its five extras, in
        // newInstance's order.
        fun attend() = view.click(R.id.button_attend).let { shadowOf(view).nextStartedActivity }
            .let { i -> listOf(i.component!!.className) + listOf("my_user_id", "other_user_id", "other_user_name", "appointment_id", "video_id").map { i.getStringExtra(it) } }
        val video = stored["video_id"].asString
        assertEquals(listOf(VideoActivity::class.java.name, patient.id, doctor.id, "Dan House", stored["id"].asString, video), attend())
        // Switching the signed-in user without a relaunch swaps the my and other ids and shows the
        // patient's name, so the screen picks the other side when the button is clicked.
        UserHolder.init(doctor)
        assertEquals(listOf(VideoActivity::class.java.name, doctor.id, patient.id, "Pat Patient", stored["id"].asString, video), attend())
        view.click(R.id.button_edit)
        assertEquals(stored["id"].asInt, follow(view, EditAppointmentActivity::class.java).appointment?.id)
    }

    @Test
    fun editSavesWithAndWithoutEmailAndTheViewShowsTheChanges() {
        val doctor = doctor()
        val id = book(doctor, patient(), at(28, 10))["id"].asInt
        val (view, edit) = openEdit(doctor, id)
        // The dates are set through the view model, as the pickers would set them.
        edit.viewModel.startDate.value = at(27, 9)
        edit.viewModel.endDate.value = at(27, 10)
        edit.type(R.id.input_message, "Follow-up")
        edit.type(R.id.input_notes, "Bring results")
        edit.type(R.id.input_soc_sec_num, "987")
        edit.findViewById<CheckBox>(R.id.checkbox_is_done).isChecked = true
        edit.click(R.id.button_save_only)
        waitForToast("Changes saved")
        waitFor("the view to show the changes") {
            shownTexts(view).containsAll(listOf("Follow-up", "Bring results", "987", "Yes", "${shown(27)} 09:00", "${shown(27)} 10:00"))
        }
        // Save only stores the changes without an e-mail; the second button sends exactly one.
        assertEquals(0, Device.backend.emailsSent(id))
        edit.click(R.id.button_save_send_email)
        waitFor("the e-mail") { Device.backend.emailsSent(id) == 1 }
    }

    @Test
    fun editRefusesEmptyMessageAndEndBeforeStartAndStoresNothing() {
        val doctor = doctor()
        val appointment = book(doctor, patient(), at(28, 10))
        val edit = openEdit(doctor, appointment["id"].asInt).second
        // A blank message and an end before the start, together.
        edit.type(R.id.input_message, " ")
        edit.viewModel.endDate.value = at(28, 9)
        edit.click(R.id.button_save_send_email)
        assertEquals("Please fill in: end date before start date, message", dialogText())
        // Waits long enough for any request that had gone out to reach the backend.
        Device.settle(500)
        assertEquals(0, Device.backend.emailsSent(appointment["id"].asInt))
        // The backend still holds the original message, read through the videoconference endpoint.
        assertEquals("Checkup", call("videoconference-${appointment["id"]}", doctor.token)["data"].asJsonObject["appointment"].asJsonObject["message"].asString)
    }

    @Test
    fun backendDatesAreReadInEachOfTheFormatsAndNoOther() {
        // The converter comes from the app's Retrofit in Koin, so it applies the app's date
        // deserializer.
        val converter = koin<Retrofit>().responseBodyConverter<Appointment>(Appointment::class.java, arrayOf())
        fun read(date: String) = converter.convert("""{"start_date":"$date"}""".toResponseBody())!!.start_date
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2026-03-28 10:05:09")
        assertEquals(time, read("2026-03-28 10:05:09"))
        // Both day orders with a time give the same instant.
        assertEquals(time, read("28-03-2026 10:05:09"))
        // dd.MM.yyyy without a time reads as midnight.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-03-28"), read("28.03.2026"))
        // A format outside the list is refused with JsonParseException.
        assertThrows(JsonParseException::class.java) { read("28/03/2026") }
        val zone = TimeZone.getDefault()
        try { // a time the clocks skip in this zone is still read, as the time after the skip
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            // 2026-03-29 02:30 falls in the hour that Berlin clocks skip, and it reads as 03:30.
            assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2026-03-29 03:30"), read("2026-03-29 02:30:00"))
        } finally {
            // Restoring the zone keeps later tests on the original default.
            TimeZone.setDefault(zone)
        }
    }
}
