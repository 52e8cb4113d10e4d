/*
 * Callback the details layout binds for its contact-doctor action.
 */
package com.belberia.videodoctorconsultation

interface DoctorDetailsClickHandlers {
    fun onClickContactDoctorFired()
}
