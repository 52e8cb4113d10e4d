/*
 * Callbacks the layout binding invokes for save and date-field taps.
 */
package com.belberia.videodoctorconsultation

interface CreateAppointmentClickHandlers {

    fun onSaveClicked()

    fun onStartDateClicked()

    fun onEndDateClicked()
}
