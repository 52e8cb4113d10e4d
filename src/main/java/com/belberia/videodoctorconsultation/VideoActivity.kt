/*
 * Screen for one appointment's video call and its chat. The intent's extras fill the id and name
 * fields first, because everything after reads them. The view model then fetches the room token,
 * whose arrival connects VideoCall and shows its status, and loads the chat messages, which are
 * redrawn as one list. Sending goes through the view model, and its UI events switch the send
 * button on and off. While started, the screen takes chat events from EventBus and reloads the
 * list when one belongs to this chat.
 */
package com.belberia.videodoctorconsultation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belberia.adamdateseve.commons.chat_message.IncommingVideoChatMessageSection
import com.belberia.adamdateseve.commons.chat_message.OutgoingVideoChatMessageSection
import com.belberia.videodoctorconsultation.common.base.activity.BaseSocketActivity
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedVideoChatMessage
import com.belberia.videodoctorconsultation.common.events.eventbus.isMessageForChat
import com.belberia.videodoctorconsultation.model.VideoChatMessageItem
import com.belberia.videodoctorconsultation.viewmodels.ScrollChatToBottom
import com.belberia.videodoctorconsultation.viewmodels.SendingChatMessageInProgress
import com.belberia.videodoctorconsultation.viewmodels.SendingChatMessageSent
import com.belberia.videodoctorconsultation.viewmodels.VideoViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import videocall.VideoCall

/**
 * Video consultation of an appointment: joins the appointment's room and holds the in-call chat
 */
class VideoActivity : BaseSocketActivity() {

    /**
     * Koin resolves it on first use, which is initViewModel in onCreate.
     */
    private val viewModel by lazy { getViewModel<VideoViewModel>() }

    /**
     * Set in onCreate before initViewModel, whose token observer connects it; onDestroy
     * disconnects it.
     */
    private lateinit var videoCall: VideoCall

    /**
     * Each holds "" until loadIntentData fills it, and keeps "" for any extra the intent lacks.
     */
    var myUserId: String = ""
    var otherUserId: String = ""
    var otherUserName: String = ""
    var appointmentId: String = ""
    var videoId: String = ""

    companion object {
        const val EXTRA_MY_USER_ID = "my_user_id"
        const val EXTRA_OTHER_USER_ID = "other_user_id"
        const val EXTRA_OTHER_USER_NAME = "other_user_name"
        const val EXTRA_APPOINTMENT_ID = "appointment_id"
        const val EXTRA_VIDEO_ID = "video_id"

        /**
         * Puts each argument under the key that loadIntentData reads it back from.
         */
        fun newInstance(context: Context, myUserId: String, otherUserId: String, otherUserName: String,
                        appointmentId: String, videoId: String): Intent {
            return Intent(context, VideoActivity::class.java).apply {
                putExtra(EXTRA_MY_USER_ID, myUserId)
                putExtra(EXTRA_OTHER_USER_ID, otherUserId)
                putExtra(EXTRA_OTHER_USER_NAME, otherUserName)
                putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
                putExtra(EXTRA_VIDEO_ID, videoId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below. loadIntentData runs next because
        // the title, the token request and the message load all use its fields.
        setContentView(R.layout.activity_video)
        loadIntentData()
        setupAppBar()
        // VideoCall is created before initViewModel so that a delivered token has a call to
        // connect.
        videoCall = VideoCall(this)
        findViewById<FrameLayout>(R.id.video_container).addView(videoCall.localView())
        findViewById<RecyclerView>(R.id.recyclerView_video_messages).layoutManager = LinearLayoutManager(this)
        findViewById<AppCompatImageView>(R.id.buttonVideoMessageSend).setOnClickListener { sendMessage() }
        initViewModel()
        // Both requests go out after the observers are registered; their results come back through
        // videoToken and messages.
        viewModel.getVideoConferenceToken(appointmentId)
        viewModel.loadVideoChatMessagesFromLast(appointmentId)
    }

    override fun onStart() {
        super.onStart()
        // The screen is subscribed only between onStart and onStop. A chat event posted while it
        // is stopped never reaches it, and onStart does not reload the list.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Leaves the call before the activity itself is torn down.
        videoCall.disconnect()
        super.onDestroy()
    }

    private fun loadIntentData() {
        myUserId = intent.getStringExtra(EXTRA_MY_USER_ID) ?: ""
        otherUserId = intent.getStringExtra(EXTRA_OTHER_USER_ID) ?: ""
        otherUserName = intent.getStringExtra(EXTRA_OTHER_USER_NAME) ?: ""
        appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID) ?: ""
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID) ?: ""
    }

    private fun setupAppBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarMain))
        findViewById<TextView>(R.id.toolbar_title).text = otherUserName
        findViewById<AppCompatImageView>(R.id.imageBack).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
    }

    private fun initViewModel() {
        // Each emitted token starts a connection with that token and videoId; every listener
        // callback only writes the outcome to the status text.
        viewModel.videoToken.observe(this, Observer { token ->
            videoCall.connect(token.token, videoId, object : VideoCall.Listener {
                override fun onConnected(roomName: String) = showStatus(getString(R.string.video_connected, otherUserName))
                override fun onFailure(message: String) = showStatus(getString(R.string.video_connection_failed))
                override fun onDisconnected() = showStatus(getString(R.string.video_disconnected))
            })
        })

        viewModel.messages.observe(this, Observer { displayMessages(it) })

        // The send button is off while a message is in flight and back on after sent, scroll or
        // any error; an error also shows a toast. Other events are ignored.
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {
                is ErrorEvent<*> -> {
                    enableSendingMessages(true)
                    showToastMessage(R.string.general_data_fetching_failed_message)
                }
                is SendingChatMessageInProgress -> enableSendingMessages(false)
                is SendingChatMessageSent, is ScrollChatToBottom -> enableSendingMessages(true)
            }
        })
    }

    private fun showStatus(status: String) {
        findViewById<TextView>(R.id.video_status).text = status
    }

    private fun enableSendingMessages(enabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.buttonVideoMessageSend).isEnabled = enabled
    }

    private fun sendMessage() {
        val editText = findViewById<EditText>(R.id.editTextVideoMessage)
        val message = editText.text.toString()
        // A blank message keeps the typed text and sends nothing.
        if (message.isBlank()) {
            showToastMessage(R.string.chat_message_required)
            return
        }
        // The field is cleared before the request, so after a failed send the text is already
        // gone.
        editText.setText("")
        viewModel.sendMessage(otherUserId, message, appointmentId)
    }

    private fun displayMessages(messages: List<VideoChatMessageItem>) {
        // A fresh adapter is built on each update, with one section per message, oldest created_at
        // first. A message is outgoing when its sender_id equals myUserId.
        val adapter = SectionedRecyclerViewAdapter()
        messages.sortedBy { it.created_at }.forEach {
            adapter.addSection(
                if (myUserId == it.sender_id) OutgoingVideoChatMessageSection(it)
                else IncommingVideoChatMessageSection(it)
            )
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView_video_messages)
        recyclerView.adapter = adapter
        // Jumps to the last row, which is the newest message after the sort.
        recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoChatMessageEvent(event: ReceivedVideoChatMessage) {
        // Both user ids must be decimal integers, as toInt requires. A matching event reloads the
        // whole list instead of adding the event's message.
        if (event.isMessageForChat(myUserId.toInt(), otherUserId.toInt(), appointmentId)) {
            viewModel.loadVideoChatMessagesFromLast(appointmentId)
        }
    }
}
