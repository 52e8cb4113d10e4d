// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): only the members this app calls.
package com.prolificinteractive.materialcalendarview

/** Decides which days it decorates, and decorates them through a [DayViewFacade]. */
interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay?): Boolean
    fun decorate(view: DayViewFacade?)
}
