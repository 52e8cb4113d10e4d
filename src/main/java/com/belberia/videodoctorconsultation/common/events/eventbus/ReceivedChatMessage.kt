/*
 * Turns an incoming chat payload into a message object and tests whether it belongs to the
 * conversation between two users.
 */
package com.belberia.videodoctorconsultation.common.events.eventbus

import com.google.gson.Gson

import org.json.JSONObject

import timber.log.Timber

class ReceivedChatMessage(val sender_id: Int,
                          val receiver_id: Int,
                          val message: String) {
    companion object {
        fun parseFrom(value: Array<Any?>): ReceivedChatMessage? {
            // The second array element must be a JSONObject; this cast sits outside the try, so
            // only Gson failures are logged and yield null.
            val valueObject= value[1] as JSONObject
            return try {
                Gson().fromJson(valueObject.toString(), ReceivedChatMessage::class.java)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}

/**
 * Matches either direction: with users 3 and 7, a message from 7 to 3 counts.
 */
fun ReceivedChatMessage.isMessageForChat(sendingUserId: Int, receivingUserId: Int) : Boolean {
    return (sender_id == sendingUserId && receiver_id == receivingUserId) ||
            (sender_id == receivingUserId && receiver_id == sendingUserId)
}
