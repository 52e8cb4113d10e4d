package com.belberia.videodoctorconsultation.appointments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
import com.belberia.videodoctorconsultation.MainActivity
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.appointments.adapters.MessagesAdapter
import com.belberia.videodoctorconsultation.common.base.fragment.BaseDataListFragment
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.UserChatMessageItem
import com.belberia.videodoctorconsultation.viewmodels.MessagesLoadedEvent
import com.belberia.videodoctorconsultation.viewmodels.MessagesViewModel
import com.tumblr.remember.Remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessagesFragment : BaseDataListFragment<UserChatMessageItem, MessagesViewModel>() {

    override val viewModelClass = MessagesViewModel::class
    private var listAdapter = MessagesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenLiveData()
        initEmptyDataLabel()
    }

    override fun loadData() {
        viewModel.loadMessages()

        clearUnreadMessagesCount()
    }

    private fun listenLiveData() {
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            showProgress(false)

            listAdapter.insert(it)
            enableDisableLoadMore(viewModel.canLoadNextPage)
        })

        viewModel.liveDataEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProgressEvent -> showProgress(true)
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }
                is MessagesLoadedEvent -> displayNoDataError(viewModel.messages.value?.isEmpty() == true)
            }
        })
    }

    override fun initListAdapter() {
        listAdapter.setEmptyViewOnInitPolicy(UltimateRecyclerView.EMPTY_CLEAR_ALL)
        requireView().findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list)
            .setAdapter(listAdapter)
    }

    override fun invokedLoadMore(itemsCount: Int, maxLastVisiblePosition: Int) {
        loadMoreInvoke()
    }

    private fun loadMoreInvoke() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(400)
            loadData()
        }
    }

    override fun invokedReloadDataFromStart() {
        listAdapter.removeAll()
        viewModel.clearMessagesData()
        loadData()
    }

    private fun initEmptyDataLabel() {
        if (UserHolder.isDoctor()) {
            requireView().findViewById<TextView>(R.id.textView_empty).setText(R.string.messages_no_messages_for_doctor)
        } else {
            requireView().findViewById<TextView>(R.id.textView_empty).setText(R.string.messages_no_messages_for_patient)
        }
    }

    private fun clearUnreadMessagesCount() {
        Remember.putInt("unread_chat_messages", 0)
        (activity as MainActivity).loadUnreadMessagesCount()
    }
}
