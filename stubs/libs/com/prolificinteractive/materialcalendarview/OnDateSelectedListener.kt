// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): only the members this app calls.
package com.prolificinteractive.materialcalendarview

/** Told when the user selects or deselects a day. */
interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}
