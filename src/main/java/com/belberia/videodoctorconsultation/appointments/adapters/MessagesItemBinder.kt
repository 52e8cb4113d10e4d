/*
 * A view holder for message rows. It looks up the title, subtitle and date views only when isItem
 * is true. Footer holders leave all three null, and MessagesAdapter's safe calls then skip them.
 */
package com.belberia.videodoctorconsultation.appointments.adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder
import com.belberia.videodoctorconsultation.R

class MessagesItemBinder(itemView: View?, isItem: Boolean)
    : UltimateRecyclerviewViewHolder<Any>(itemView) {

    companion object {
        /**
         * The row layout returned by MessagesAdapter.getNormalLayoutResId.
         */
        var layout = R.layout.list_item_message
    }

    var title: TextView? = null
    var subtitle: TextView? = null
    var date: TextView? = null

    init {
        if (isItem) {
            title = view.findViewById<AppCompatTextView>(R.id.message_item_title)
            subtitle = view.findViewById<AppCompatTextView>(R.id.message_item_subtitle)
            // Unlike the other two fields, the date is looked up as a plain TextView.
            date = view.findViewById<TextView>(R.id.message_item_date)
        }

    }
}
