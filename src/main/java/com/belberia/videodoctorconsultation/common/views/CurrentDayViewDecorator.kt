/*
 * Highlights one date in a calendar view with the current-day background. The calendar asks
 * shouldDecorate about each day and calls decorate for the days that match.
 */
package com.belberia.videodoctorconsultation.common.views

import android.content.Context

import androidx.core.content.ContextCompat

import com.belberia.videodoctorconsultation.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import java.util.Calendar

class CurrentDayViewDecorator(val context: Context) : DayViewDecorator {

    /**
     * Defaults to the moment of creation. Only its year, month and day are compared.
     */
    var selectedDate = Calendar.getInstance()

    override fun shouldDecorate(calDay: CalendarDay?): Boolean {
        if (calDay != null) {
            // Calendar counts months from zero and calDay.month is compared one-based, hence the
            // +1: March is 2 in selectedDate and 3 in calDay.
            return selectedDate[Calendar.YEAR] == calDay.year
                    && selectedDate[Calendar.MONTH] + 1 == calDay.month
                    && selectedDate[Calendar.DAY_OF_MONTH] == calDay.day
        }
        return false
    }

    override fun decorate(view: DayViewFacade?) {
        if (view != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_current_day)
            view.setBackgroundDrawable(drawable!!)
        }
    }

}
