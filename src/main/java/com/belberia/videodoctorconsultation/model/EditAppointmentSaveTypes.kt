/*
 * Chooses whether saving an edited appointment also sends an email.
 */
package com.belberia.videodoctorconsultation.model

enum class EditAppointmentSaveTypes {
    SAVE_ONLY,
    SAVE_AND_SEND_EMAIL
}
