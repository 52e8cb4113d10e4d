package com.belberia.videodoctorconsultation.model.response

/**
 * Pairs an id with a name; equality compares both fields.
 */
data class AvailableUserForAppointment(
        val id: String,
        val name: String
)
