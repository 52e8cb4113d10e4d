/*
 * Pages through chat messages from the API. loadMessages requests page nextPage and publishes that
 * page's list. It advances nextPage while the response has a next_page_url. clearMessagesData
 * resets the paging state and empties the list.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.UserChatMessage
import com.belberia.videodoctorconsultation.service.ApiService

class MessagesViewModel(
    val api: ApiService,
) : BaseViewModel(){

    private var _messages = MutableLiveData<List<UserChatMessage>>()
    var messages : LiveData<List<UserChatMessage>> = _messages
    var nextPage = 1

    var canLoadNextPage = true

    fun clearMessagesData(){
        nextPage = 1
        canLoadNextPage = true
        // Uses setValue, so it must be called on the main thread.
        _messages.value = emptyList()
    }

    fun loadMessages(){
        if(!canLoadNextPage) return

        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            val result = api.messages(nextPage)
            // Replaces the list with the current page rather than appending, and posts null when
            // data is missing.
            _messages.postValue(result.data?.data)
            // If page 1 returns a next_page_url, nextPage becomes 2. A null URL stops paging until
            // clearMessagesData is called.
            canLoadNextPage = result.data?.next_page_url !=null
            if(canLoadNextPage){
                nextPage++
            }
            liveDataEvent.postValue(MessagesLoadedEvent())
        }

    }
}
