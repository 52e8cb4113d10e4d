/*
 * Keeps the video call state for one appointment: a conference token and a growing list of chat
 * messages, both shown as read-only LiveData. Each action runs its ApiService call inside
 * suspendedCall and sends progress, sent and scroll events through liveDataEvent. Loading messages
 * depends on the list already held, because its highest id_2 sets where the next fetch starts.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.VideoChatMessageItem
import com.belberia.videodoctorconsultation.model.utils.VideoToken
import com.belberia.videodoctorconsultation.service.ApiService

class VideoViewModel(
    val api: ApiService
) : BaseViewModel() {

    private var _videoToken = MutableLiveData<VideoToken>()
    var videoToken: LiveData<VideoToken> = _videoToken

    private var _messages = MutableLiveData<List<VideoChatMessageItem>>()
    var messages: LiveData<List<VideoChatMessageItem>> = _messages

    fun getVideoConferenceToken(appointmentId: String) =
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            // Null data posts nothing, so observers keep the previous token.
            api.getVideoConferenceToken(appointmentId).data?.let {
                _videoToken.postValue(it)
            }
        }

    fun sendMessage(receiverId: String, message: String, appointmentId: String)  =
        suspendedCall {
            liveDataEvent.postValue(SendingChatMessageInProgress())
            api.sendVideoChatMessage(
                receiverId,
                message,
                appointmentId
            )
            // Sent is posted only after the API call returns; if the call throws, this line is
            // never reached.
            liveDataEvent.postValue(SendingChatMessageSent())
            liveDataEvent.postValue(ScrollChatToBottom())
        }

    fun loadVideoChatMessagesFromLast(appointmentId: String)  =
        suspendedCall {
            // Fetch only the messages newer than the highest id already loaded
            val lastId = _messages.value?.maxByOrNull { it.id_2 }?.id_2 ?: 0
            // With loaded id_2 values 3, 7 and 5, the request asks from 7; with no messages yet,
            // it asks from 0.
            insertNewMessages(api.getVideoChatMessagesFromLast(appointmentId, lastId).data)
            liveDataEvent.postValue(ScrollChatToBottom())
        }

    private fun insertNewMessages(messagesList: List<VideoChatMessageItem>?) {
        // A new list is built, so observers receive a fresh object rather than a changed one.
        val allMessages = mutableListOf<VideoChatMessageItem>()

        _messages.value?.let {
            allMessages.addAll(it)
        }

        // live events close together fetch from the same last id: each message is kept once
        messagesList?.let {
            // The filter finishes before addAll, so new ids are checked only against the old
            // messages; two equal ids within one batch both stay.
            allMessages.addAll(it.filter { new -> allMessages.none { old -> old.id_2 == new.id_2 } })
        }

        // set on the main thread at once, so the next fetch starts from these messages
        _messages.value = allMessages
    }

}
