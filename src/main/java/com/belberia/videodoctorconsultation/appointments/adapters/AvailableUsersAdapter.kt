/*
 * Spinner adapter over a fixed user list. ArrayAdapter inflates and recycles the row views, and
 * each row's text is then overwritten with the user's name instead of the item's toString.
 */
package com.belberia.videodoctorconsultation.appointments.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.belberia.videodoctorconsultation.model.response.AvailableUserForAppointment

/**
 * Spinner adapter showing the names of the users an appointment can be made with
 */
class AvailableUsersAdapter(context: Context, users: List<AvailableUserForAppointment>) :
    ArrayAdapter<AvailableUserForAppointment>(context, android.R.layout.simple_spinner_item, users) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        withName(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        withName(super.getDropDownView(position, convertView, parent), position)

    /**
     * The cast holds for the two android.R spinner layouts used here, whose root is a TextView; a
     * null item leaves the row blank.
     */
    private fun withName(view: View, position: Int) = view.apply {
        (this as TextView).text = getItem(position)?.name
    }
}
