@file:JvmName("ReceivedVideoChatMessageKt")

package com.belberia.videodoctorconsultation.common.events.eventbus

fun ReceivedVideoChatMessage.isMessageForChat(sendingUserId: Int, receivingUserId: Int, appointmentId: String) : Boolean {
    return ((sender_id == sendingUserId && receiver_id == receivingUserId) ||
            (sender_id == receivingUserId && receiver_id == sendingUserId)) && appointmentId == appointment_id
}
