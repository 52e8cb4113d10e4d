/*
 * Checks the dashboard calendar on the main screen's first tab: days with appointments are marked,
 * and choosing a day lists that day's appointments below the calendar, or a no-appointments line.
 * Day cells are found by walking the calendar's view tree for TextViews tagged with a CalendarDay,
 * and the chosen day's list is read back from the visible texts.
 */
package com.belberia.videodoctorconsultation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.device.Device

class DashboardTest : AppointmentJobsTest() {
    /**
     * Depth-first walk that collects, in layout order, every text cell tagged with a CalendarDay
     * and skips all other views.
     */
    private fun days(view: View): List<TextView> = when {
        view is TextView && view.tag is CalendarDay -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { days(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A marked day is one whose cell is selected; its day number is parsed from the cell's text.
     */
    private fun marked(main: Activity) = days(main.findViewById(R.id.calendarView)).filter { it.isSelected }.map { it.text.toString().toInt() }

    /** Chooses the day and returns what the screen shows below the calendar */
    private fun choose(main: Activity, day: Int): List<String> {
        // single fails the test if no cell, or more than one cell, shows that number.
        days(main.findViewById(R.id.calendarView)).single { it.text == "$day" }.performClick()
        Device.settle(300)
        return dayList(main)
    }

    /**
     * Keeps only the day list's lines: appointment headings, the empty-day message and any line
     * containing a time.
     */
    private fun dayList(main: Activity) = shownTexts(main).filter { it.startsWith("Appointment with") || it.startsWith("No appointments") || it.contains(":") }

    @Test
    fun doctorSeesMarkedDaysChoosesOneAndIsToldToFillTheEmptyProfile() {
        val doctor = doctor(profile = false)
        book(doctor, patient(), at(28, 10))
        val main = mainScreen(doctor, 0)
        // A doctor with no saved profile gets a toast prompting them to fill it in when the
        // dashboard opens.
        waitForToast("Your doctor profile is empty: please fill it in under My profile")
        waitFor("the marked days") { marked(main) == listOf(28) }
        assertEquals(listOf("Appointment with Pat Patient", "${shown(28)}, 10:00 - 11:00"), choose(main, 28))
        assertEquals(listOf("No appointments for ${shown(15)}"), choose(main, 15))
    }

    @Test
    fun appointmentsAreGroupedByTheDayTheyStart() {
        val doctor = doctor(); val patient = patient()
        book(doctor, patient, at(28, 14))
        book(doctor, patient, at(27, 23), at(28, 1))
        book(doctor, patient, at(28, 10))
        val main = mainScreen(patient, 0)
        waitFor("the marked days") { marked(main) == listOf(27, 28) }
        assertEquals(listOf("${shown(28)}, 14:00 - 15:00", "${shown(28)}, 10:00 - 11:00"), choose(main, 28).filter { it.contains(":") })
        // The appointment from 23:00 to 01:00 is listed only under the day it starts, and both
        // days appear in its time range.
        assertEquals(listOf("${shown(27)} 23:00 - ${shown(28)} 01:00"), choose(main, 27).filter { it.contains(":") })
        Device.settle(500)
        // No toast appears on the patient's dashboard.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
