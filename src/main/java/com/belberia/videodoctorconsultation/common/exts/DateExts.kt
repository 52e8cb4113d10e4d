package com.belberia.videodoctorconsultation.common.exts

import android.content.Context
import androidx.lifecycle.LiveData
import com.belberia.videodoctorconsultation.common.APPOINTMENT_DATE_FORMAT
import com.belberia.videodoctorconsultation.common.APPOINTMENT_DATE_TIME_FORMAT
import com.belberia.videodoctorconsultation.common.APPOINTMENT_EDITED_DATE_TIME_FORMAT
import com.belberia.videodoctorconsultation.common.APPOINTMENT_EDITED_DATE_TIME_FORMAT_SHORT
import com.belberia.videodoctorconsultation.common.APPOINTMENT_TIME_FORMAT
import com.belberia.videodoctorconsultation.common.SEPARATOR
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.model.UserChatMessageItem
import com.belberia.videodoctorconsultation.model.response.AppointmentDetails
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shows date in dd.MM.yyyy HH:mm format.
 * @return a date in dd.MM.yyyy HH:mm format.
 */
fun Date.to_DD_MM_YYYY_HH_MM(): String =
    SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault()).format(this)

/**
 * Shows date in dd-MM-yyyy HH:mm:ss format.
 * @return a date in dd-MM-yyyy HH:mm:ss format.
 */
fun Date.to_DD_MM_YYYY_HH_MM_SS(): String =
    SimpleDateFormat(APPOINTMENT_EDITED_DATE_TIME_FORMAT, Locale.getDefault()).format(this)

/**
 * Shows date in dd.MM.yyyy format.
 * @return a date in dd.MM.yyyy format.
 */
fun Date.to_DD_MM_YYYY(): String =
    SimpleDateFormat(APPOINTMENT_DATE_FORMAT, Locale.getDefault()).format(this)

/**
 * Shows date in dd-MM-yyyy HH:mm format.
 * @return a date in dd-MM-yyyy HH:mm format.
 */
fun Date.toAppointmentShortDate(): String =
    SimpleDateFormat(APPOINTMENT_EDITED_DATE_TIME_FORMAT_SHORT, Locale.getDefault()).format(this)

/**
 * Return a calendar
 * @return calendar.
 */
fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().apply {
        time = this@toCalendar
    }
}

/**
 * Current date to calendar
 * @param day day of month [1 to 31]
 * @param month [1 to 12]
 * @param year full year
 * @return a calendar.
 */
fun Date?.dateToCalendar(day: Int, month: Int, year: Int): Calendar {
    // The month is 1-based and Calendar.MONTH is 0-based, so month 3 is stored as 2. Time of day
    // and any field not set here come from the receiver. Calendar is lenient by default, so day 31
    // with month 4 rolls over to May 1.
    return Calendar.getInstance().apply {
        time = this@dateToCalendar
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, day)
    }
}

/**
 * Current date to calendar
 * @return calendar.
 */
fun Date?.timeToCalendar(hourOfDay: Int, minute: Int, second: Int): Calendar {
    // Only hour, minute and second are replaced. The date part and the milliseconds come from the
    // receiver. hourOfDay uses the 24-hour clock, 0 to 23.
    return Calendar.getInstance().apply {
        time = this@timeToCalendar
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
    }
}

/**
 * Convert the date to a Calendar Date instance
 * @return a CalendarDay instance
 */
fun Date.toCalendarDay(): CalendarDay {
    val calendar = Calendar.getInstance().apply {
        time = this@toCalendarDay
    }
    // The +1 here and the month - 1 in CalendarDay.toDate convert between Calendar's 0-based month
    // and the 1-based month passed to CalendarDay.
    return CalendarDay.from(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)
    )
}


/**
 * Convert CalendarDay Date instance to a [Date] instance.
 * @return a [Date] instance
 */
fun CalendarDay.toDate(): Date {
    // Starts from the current moment, so the result carries the current time of day, not midnight.
    // Two calls for the same day give different Dates.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, day)
    }
    return calendar.time
}

/**
 * Checks if the day, month and year of the dates are equal, if they are returns true
 *
 * @param date Object of date to compare its day, month and year
 * @return true if day, month and year are equal, false otherwise
 */
fun Date.checkIfEqualsDayMonthYear(date: Date): Boolean {
    val firstCalendar = Calendar.getInstance().apply {
        time = this@checkIfEqualsDayMonthYear
    }

    val secondCalendar = Calendar.getInstance().apply {
        time = date
    }

    // All three fields are needed, because the same day of month recurs every month. Both
    // calendars use the default time zone, so two dates can match on one device and differ on
    // another.
    return (firstCalendar.get(Calendar.DAY_OF_MONTH) == secondCalendar.get(Calendar.DAY_OF_MONTH)) &&
            (firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)) &&
            (firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR))
}

/**
 * Converts the date object to date format dd.MM.yyyy HH:mm
 * @return formatted appointment start date
 */
fun LiveData<AppointmentDetails>.formatAppointmentDetailsStartDate(): String {
    // Returns "" without formatting when there is no value or no appointment.
    return SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault()).format(
        value?.appointment?.start_date ?: return ""
    ) ?: ""
}

/**
 * Converts the date object to date format dd.MM.yyyy HH:mm
 * @return formatted appointment start date
 */
fun Date.formatAppointmentStartDate(): String = SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault()).format(this) ?: ""


/**
 * Converts the date object to date format dd.MM.yyyy HH:mm
 * @return formatted appointment end date
 */
fun LiveData<AppointmentDetails>.formatAppointmentDetailsEndDate(): String {
    // Returns "" without formatting when there is no value or no appointment.
    return SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault()).format(
        value?.appointment?.end_date ?: return ""
    ) ?: ""
}

/**
 * Converts the date object to date format dd.MM.yyyy HH:mm
 * @return formatted appointment end date
 */
fun Date.formatAppointmentEndDate(): String = SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault()).format(this) ?: ""


/**
 * Returns the formatted appointment start and end date as a String
 *
 * @param context context (unused)
 *
 * @return Formatted appointment start and end date as a String
 */
fun Appointment.formatAppointmentStartEndDate(
    context: Context
): String {
    // A same-day appointment shows its date once, then start and end times. Otherwise both full
    // date-times are shown, joined by " - ".
    return if (start_date.checkIfEqualsDayMonthYear(end_date)) {
        // same date, return dateStart + startTime + endTime
        SimpleDateFormat(APPOINTMENT_DATE_FORMAT, Locale.getDefault())
            .format(start_date) + SEPARATOR +
                SimpleDateFormat(APPOINTMENT_TIME_FORMAT, Locale.getDefault())
                    .format(start_date) + " - " +
                SimpleDateFormat(APPOINTMENT_TIME_FORMAT, Locale.getDefault()).format(end_date)
    } else {
        // different date, return startDateTime + - + endDateTime
        SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault())
            .format(start_date) + " - " +
                SimpleDateFormat(APPOINTMENT_DATE_TIME_FORMAT, Locale.getDefault()).format(end_date)
    }

}

/**
 * The day the message was created on, as the time in ms at its start
 * @return the message's date with hour, minute, second and ms cleared
 */
fun UserChatMessageItem.clearDayHourMinuteSec(): Long =
    created_at.toCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
