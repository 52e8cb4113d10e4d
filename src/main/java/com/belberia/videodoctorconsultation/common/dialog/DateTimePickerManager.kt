/*
 * Shows a date picker and, once a date is chosen, a time picker, passing the chosen date and then
 * the combined date and time to optional callbacks. Neither dialog is shown without a fragment
 * manager.
 */
package com.belberia.videodoctorconsultation.common.dialog

import android.app.FragmentManager

import com.belberia.videodoctorconsultation.common.exts.dateToCalendar
import com.belberia.videodoctorconsultation.common.exts.timeToCalendar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar
import java.util.Date

object DateTimePickerManager {
    fun displayDateTimePicker(date: Calendar?,
                              fragmentManager: FragmentManager?,
                              dateSetHandler: ((Date) -> Unit)?,
                              timeSetHandler: ((Date) -> Unit)?) {
        // Falls back to the current moment when no date is given; the fields below seed the date
        // picker.
        val calendar = date ?: Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog
                .newInstance(DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val dateSelected = calendar.time.dateToCalendar(dayOfMonth, monthOfYear + 1, year)
                    dateSetHandler?.invoke(dateSelected.time)
                    // The time picker starts from the original date, not the one just picked, and
                    // its result is applied onto dateSelected.
                    displayTimePicker(fragmentManager, date) { _, hourOfDay, minute, second ->
                        timeSetHandler?.invoke(dateSelected.time.timeToCalendar(hourOfDay, minute, second).time)
                    }
                }, year, month, day)
        fragmentManager?.let { datePickerDialog.show(it, "DatePickerDialog") }
    }

    fun displayTimePicker(fragmentManager: FragmentManager?,
                          date: Calendar?,
                          timeSetListener: TimePickerDialog.OnTimeSetListener?) {
        val now = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog.newInstance(
                timeSetListener,
                date?.get(Calendar.HOUR_OF_DAY) ?: now.get(Calendar.HOUR_OF_DAY),
                date?.get(Calendar.MINUTE) ?: now.get(Calendar.MINUTE),
                true)
        fragmentManager?.let { timePickerDialog.show(it, "TimePicker") }
    }
}
