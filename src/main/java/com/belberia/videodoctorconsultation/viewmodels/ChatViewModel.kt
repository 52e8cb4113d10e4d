/*
 * Holds one chat's messages as observable state. Paged loads of older history and fetches of
 * anything newer than the highest loaded id both merge into the same list. Progress, send and
 * scroll signals go out through liveDataEvent.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.UserChatMessageItem
import com.belberia.videodoctorconsultation.service.ApiService

class ChatViewModel(val api: ApiService) : BaseViewModel() {
    private var _messages: MutableLiveData<List<UserChatMessageItem>> = MutableLiveData()
    var messages: LiveData<List<UserChatMessageItem>> = _messages
    /**
     * Number of the next page to fetch; it advances only after that page's messages are merged.
     */
    var nextPage = 1
    var isEndOfPage = false

    fun loadChatMessages(userId: String = "") {
        suspendedCall {
            // After the last page has loaded, further calls return here, so no progress event,
            // fetch or read marking follows.
            if (isEndOfPage) return@suspendedCall
            liveDataEvent.postValue(ProgressEvent())
            val response = api.getMessagesPaginated(userId, nextPage)
            // For example, current_page 3 with last_page 3 marks the end; a reply without data
            // compares null to null and also counts as the end.
            isEndOfPage = response.data?.current_page == response.data?.last_page
            insertNewMessages(response.data?.data)
            nextPage++
            setAllMessagesRead(userId)
        }
    }

    private fun insertNewMessages(messagesList: List<UserChatMessageItem>?) {
        val newList = arrayListOf<UserChatMessageItem>()
        // Existing messages stay first and incoming ones are appended after them, whichever fetch
        // supplied them.
        _messages.value?.let { newList.addAll(it) }
        // live events close together fetch from the same last id: each message is kept once
        messagesList?.let { newList.addAll(it.filter { new -> newList.none { old -> old.id_2 == new.id_2 } }) }
        // set on the main thread at once, so the next fetch starts from these messages
        _messages.value = newList
    }

    fun sendMessage(receiverId: String, message: String) {
        suspendedCall {
            liveDataEvent.postValue(SendingChatMessageInProgress())
            val response = api.sendMessage(receiverId, message)
            // The sent and scroll signals are posted only after the API call returns; the message
            // list is not changed here.
            liveDataEvent.postValue(SendingChatMessageSent())
            liveDataEvent.postValue(ScrollChatToBottom())
        }
    }

    fun loadChatMessagesFromLast(receiverId: String) {
        suspendedCall {
            // Highest id_2 among loaded messages, so ids 4, 9 and 7 give 9; an empty or unset list
            // gives 0.
            val lastId = _messages.value?.maxByOrNull { it.id_2 }?.id_2 ?: 0
            val response = api.getMessagesFromLast(receiverId, lastId)
            insertNewMessages(response.data)
            liveDataEvent.postValue(ScrollChatToBottom())
        }
    }

    /**
     * Called after each paged load with the same user id.
     */
    private fun setAllMessagesRead(receiverId: String) {
        suspendedCall {
            val response = api.setMessagesRead(receiverId)
        }
    }
}
