/*
 * Holds an appointment being edited: loadAppointment seeds the observable appointment and its
 * start and end dates, and saveEditedAppointment sends the edited fields to the API, reloads from
 * the returned appointment, then posts AppointmentUpdatedEvent.
 */
package com.belberia.videodoctorconsultation.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.service.ApiService

import java.util.Date

class EditAppointmentViewModel(val api: ApiService, val context: Context) : BaseViewModel() {
    private var _appointment: MutableLiveData<Appointment> = MutableLiveData<Appointment>()
    var appointment: LiveData<Appointment> = _appointment
    /**
     * Recomputed whenever appointment changes, it fills the edit_appointment_title format string
     * with the client name, or with an empty string when the name is null.
     */
    var appointmentTitle: LiveData<String> = Transformations.map(appointment) {
        String.format(context.getString(R.string.edit_appointment_title), appointment.value?.client_name ?: "")
    }
    /**
     * Public and mutable, unlike appointment; each loadAppointment call overwrites both dates with
     * the appointment's own.
     */
    val startDate: MutableLiveData<Date> = MutableLiveData<Date>()
    val endDate: MutableLiveData<Date> = MutableLiveData<Date>()

    fun loadAppointment(appointment: Appointment) {
        _appointment.value = appointment
        startDate.value = appointment.start_date
        endDate.value = appointment.end_date
    }

    fun saveEditedAppointment(
        appointmentId: Int,
        message: String,
        start_date: String,
        end_date: String,
        payment_type: String,
        notes: String,
        social_security_number: String,
        done: String,
        action: String
    ) {
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            api.saveEditedAppointment(
                appointmentId,
                message,
                start_date,
                end_date, payment_type, notes, social_security_number, done, action
            ).data?.let {
                // The fields are refreshed only when the response carries an appointment, but the
                // update event below is posted either way.
                loadAppointment(it)
            }
            liveDataEvent.postValue(AppointmentUpdatedEvent())
        }
    }
}
