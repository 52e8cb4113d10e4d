/*
 * A view holder for appointment rows. It looks up the title and subtitle views only when isItem is
 * true, so footer holders keep both null and the binding code must treat them as optional.
 */
package com.belberia.videodoctorconsultation.appointments.adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder
import com.belberia.videodoctorconsultation.R

class AppointmentItemItemBinder(itemView: View?, isItem: Boolean)
    : UltimateRecyclerviewViewHolder<Any>(itemView) {

    companion object {
        /**
         * The row layout returned by AppointmentAdapter.getNormalLayoutResId.
         */
        var layout = R.layout.list_item_appointment
    }

    var title: TextView? = null
    var subtitle: TextView? = null

    init {
        if (isItem) {
            title = view.findViewById<AppCompatTextView>(R.id.appointment_item_title)
            subtitle = view.findViewById<AppCompatTextView>(R.id.appointment_item_subtitle)
        }

    }
}
