/*
 * Holds one chat message between a sender and a receiver, and carries no Room annotation.
 */
package com.belberia.videodoctorconsultation.model

import java.util.Date

data class UserChatMessage(
    val id: Int,
    var unread_messages_count: String,
    val sender: MessageUser,
    val receiver: MessageUser,
    val message: String,
    val created_at: Date
)
