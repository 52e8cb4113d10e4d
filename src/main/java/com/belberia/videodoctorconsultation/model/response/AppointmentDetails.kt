/*
 * Bundles one appointment with its recipient user and the doctor; none of the three may be null.
 */
package com.belberia.videodoctorconsultation.model.response

import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.model.User

class AppointmentDetails(
        val appointment: Appointment,
        val recipient_user: User,
        val doctor: UserDoctor
)
