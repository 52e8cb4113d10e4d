/*
 * Binds appointments to list rows through UltimateRecyclerView's easyRegularAdapter. Each row is
 * titled with the client name and subtitled with the formatted start–end date. Tapping a row opens
 * ViewAppointmentActivity for that appointment's id. Item holders look up their text views, and
 * footer holders leave them null.
 */
package com.belberia.videodoctorconsultation.appointments.adapters

import android.content.Context
import android.view.View
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.ViewAppointmentActivity
import com.belberia.videodoctorconsultation.common.exts.formatAppointmentStartEndDate
import com.belberia.videodoctorconsultation.model.Appointment

/**
 * The spread of an empty array starts the adapter with no items. Data is added later through the
 * base class.
 */
class AppointmentAdapter(val context: Context):
    easyRegularAdapter<Appointment, AppointmentItemItemBinder>(*arrayOf())
{

    override fun withBindHolder(holder: AppointmentItemItemBinder?, data: Appointment?, position: Int) {
        // A null appointment binds nothing. For footer holders, title and subtitle are null and
        // the safe calls skip them.
        data?.let{ appointment ->
            holder?.context?.let { ctx ->
                holder.title?.text =
                    String.format(
                        ctx.getString(R.string.dashboard_appointment_with),
                        appointment.client_name
                    )
                holder.subtitle?.text = appointment.formatAppointmentStartEndDate(holder.context)
            }

            // The listener is replaced on every bind, so a recycled row opens the appointment
            // currently bound to it.
            holder?.view?.setOnClickListener {
                navigateToAppointment(appointment, it)
            }
        }
    }

    /**
     * true makes the holder look up its title and subtitle views. Footers pass false and keep them
     * null.
     */
    override fun newViewHolder(view: View?) = AppointmentItemItemBinder(view,true)

    override fun newFooterHolder(view: View?) = AppointmentItemItemBinder(view, false)

    override fun getNormalLayoutResId() = AppointmentItemItemBinder.layout

    /**
     * Starts the activity from the tapped view's context rather than the adapter's constructor
     * context.
     */
    internal fun navigateToAppointment(appointment: Appointment, view: View) {
        view.context?.let {
            it.startActivity(ViewAppointmentActivity.newInstance(it, appointment.id))
        }
    }
}
