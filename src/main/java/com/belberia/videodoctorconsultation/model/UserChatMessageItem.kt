/*
 * Immutable record of one chat message with its id_2, sender and receiver ids, text and send time.
 */
package com.belberia.videodoctorconsultation.model

import java.util.Date

data class UserChatMessageItem(
    val id_2: Int,
    val sender_id: String,
    val receiver_id: String,
    val message: String,
    val created_at: Date
)
