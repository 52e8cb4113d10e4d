@file:JvmName("ReceivedChatMessageKt")

package com.belberia.videodoctorconsultation.common.events.eventbus

fun ReceivedChatMessage.isMessageForChat(sendingUserId: Int, receivingUserId: Int) : Boolean {
    return (sender_id == sendingUserId && receiver_id == receivingUserId) ||
            (sender_id == receivingUserId && receiver_id == sendingUserId)
}
