/*
 * Click callbacks for the edit screen's save actions and date fields.
 */
package com.belberia.videodoctorconsultation

interface EditAppointmentClickHandlers {
    fun onSaveOnlyClicked()
    fun onSaveAndSendEmailClicked()
    fun onStartDateClicked()
    fun onEndDateClicked()
}
