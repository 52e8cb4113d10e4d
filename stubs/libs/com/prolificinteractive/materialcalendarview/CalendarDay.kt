// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): only the members this app calls.
package com.prolificinteractive.materialcalendarview

import org.threeten.bp.LocalDate
import java.util.Calendar

/** A day of the calendar; month is 1-based. Equal days are equal (usable as map keys). */
class CalendarDay private constructor(val date: LocalDate) {

    val year: Int get() = date.year
    val month: Int get() = date.monthValue
    val day: Int get() = date.dayOfMonth

    fun isBefore(other: CalendarDay): Boolean = date.isBefore(other.date)
    fun isAfter(other: CalendarDay): Boolean = date.isAfter(other.date)

    override fun equals(other: Any?): Boolean = other is CalendarDay && other.date == date
    override fun hashCode(): Int = date.hashCode()
    override fun toString(): String = "CalendarDay{$year-$month-$day}"

    companion object {
        @JvmStatic
        fun from(date: LocalDate): CalendarDay = CalendarDay(date)

        @JvmStatic
        fun from(year: Int, month: Int, day: Int): CalendarDay = CalendarDay(LocalDate.of(year, month, day))

        /** Today in the device's time zone (java.util.Calendar: needs no time-zone data of threeten). */
        @JvmStatic
        fun today(): CalendarDay = Calendar.getInstance().let {
            from(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
        }
    }
}
