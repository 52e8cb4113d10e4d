/*
 * Click callbacks handed to the appointment view's data binding.
 */
package com.belberia.videodoctorconsultation

interface ViewAppointmentClickHandlers {

    fun onEditClicked()

    fun onAttendClicked()

}
