/*
 * Holds a chat message tied to an appointment by appointment_id; value equality compares all six
 * fields.
 */
package com.belberia.videodoctorconsultation.model

import java.util.Date

data class VideoChatMessageItem(
    val id_2: Int,
    val sender_id: String,
    val receiver_id: String,
    val message: String,
    val appointment_id: String,
    val created_at: Date
)
