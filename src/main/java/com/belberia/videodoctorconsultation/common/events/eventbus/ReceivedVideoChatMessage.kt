/*
 * Parses an incoming video chat payload and checks whether it belongs to a given pair of users and
 * appointment.
 */
package com.belberia.videodoctorconsultation.common.events.eventbus

import com.google.gson.Gson

import org.json.JSONObject

import timber.log.Timber

class ReceivedVideoChatMessage(val sender_id: Int,
                          val receiver_id: Int,
                          val message: String,
                          val appointment_id: String) {
    companion object {
        fun parseFrom(value: Array<Any?>): ReceivedVideoChatMessage? {
            // As in the text chat parser, a wrong type at index 1 throws here instead of returning
            // null.
            val valueObject= value[1] as JSONObject
            return try {
                Gson().fromJson(valueObject.toString(), ReceivedVideoChatMessage::class.java)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}

/**
 * True only when the two ids match in either direction and the appointment id is equal.
 */
fun ReceivedVideoChatMessage.isMessageForChat(sendingUserId: Int, receivingUserId: Int, appointmentId: String) : Boolean {
    return ((sender_id == sendingUserId && receiver_id == receivingUserId) ||
            (sender_id == receivingUserId && receiver_id == sendingUserId)) && appointmentId == appointment_id
}
