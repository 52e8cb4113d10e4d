// Stand-in for com.prolificinteractive:material-calendarview 2.x (not served by the registry): only the members this app calls.
package com.prolificinteractive.materialcalendarview

import android.graphics.drawable.Drawable

/** What decorators set on a day view; the calendar applies it after all decorators ran. */
class DayViewFacade internal constructor() {
    internal var background: Drawable? = null

    fun setBackgroundDrawable(drawable: Drawable) {
        background = drawable
    }
}
