/*
 * Shows one conversation between the signed-in user and one other user, and lets the user send
 * messages in it. onCreate must read the launch extras before anything else, because every view
 * model request uses receivingUserId. The view model publishes two live streams. UI events switch
 * the send button on and off and trigger scrolling to the bottom. Each new message list is sorted,
 * grouped by key and rebuilt into a fresh sectioned adapter. While the activity is started,
 * EventBus delivers incoming messages, and doctors get an extra toolbar action that opens
 * appointment creation.
 */
package com.belberia.videodoctorconsultation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belberia.adamdateseve.commons.chat_message.HeaderChatMessageSection
import com.belberia.adamdateseve.commons.chat_message.IncommingChatMessageSection
import com.belberia.adamdateseve.commons.chat_message.OutgoingChatMessageSection
import com.belberia.adamdateseve.commons.chat_message.TopLoadingSection
import com.belberia.videodoctorconsultation.common.base.activity.BaseSocketActivity
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedChatMessage
import com.belberia.videodoctorconsultation.common.events.eventbus.isMessageForChat
import com.belberia.videodoctorconsultation.common.exts.clearDayHourMinuteSec
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.model.UserChatMessageItem
import com.belberia.videodoctorconsultation.viewmodels.ChatViewModel
import com.belberia.videodoctorconsultation.viewmodels.ScrollChatToBottom
import com.belberia.videodoctorconsultation.viewmodels.SendingChatMessageInProgress
import com.belberia.videodoctorconsultation.viewmodels.SendingChatMessageSent
import com.tumblr.remember.Remember
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.TreeMap

class ChatActivity : BaseSocketActivity() {

    private val viewModel by lazy { getViewModel<ChatViewModel>() }

    companion object {
        const val EXTRA_MY_USER_ID = "my_user_id"
        const val EXTRA_RECEIVING_USER_ID = "receiving_user_id"
        const val EXTRA_RECEIVING_USER_NAME = "receiving_user_name"

        /**
         * The scroll measurement is posted with this delay instead of running at once, so it reads
         * the scroll view's child after queued view work has had a chance to run.
         */
        const val SCROLL_TO_BOTTOM_DELAY_MS = 100L
        fun newInstance(
            context: Context,
            myUserId: String,
            receivingUserId: String,
            receivingUserName: String
        ): Intent {
            // These three extras are the ones loadIntentData reads back; any missing extra becomes
            // an empty string there.
            return Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_MY_USER_ID, myUserId)
                putExtra(EXTRA_RECEIVING_USER_ID, receivingUserId)
                putExtra(EXTRA_RECEIVING_USER_NAME, receivingUserName)
            }
        }
    }

    var myUserId: String = ""
    /**
     * This must hold a numeric string, because onMessageEvent and createAppointment convert it
     * with toInt.
     */
    var receivingUserId: String = ""
    var receivingUserName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_chat)

        // Order matters: the ids and name must be loaded before the app bar title is formatted and
        // before loadData sends receivingUserId to the view model.
        loadIntentData()
        setupAppBar()
        initViewModel()
        loadData()
        initClickListeners()
        initKeyboardListener()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only doctors get the always-visible create-appointment item; returning true shows that
        // menu, while everyone else falls through to the default handling.
        if (UserHolder.isDoctor()) {
            menu?.add(R.string.create_appointment_title)
                ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                ?.setOnMenuItemClickListener({
                    createAppointment()
                    true
                })
            return true
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means chat messages posted while the
        // activity is stopped never reach onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun loadIntentData() {
        myUserId = intent.getStringExtra(EXTRA_MY_USER_ID) ?: ""
        receivingUserId = intent.getStringExtra(EXTRA_RECEIVING_USER_ID) ?: ""
        receivingUserName = intent.getStringExtra(EXTRA_RECEIVING_USER_NAME) ?: ""
    }

    private fun setupAppBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbarMain)
        setSupportActionBar(toolbar)

        findViewById<AppCompatImageView>(R.id.imageBack).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                hideKeyboard()
                finish()
            }
        }

        // The title container's margins are zeroed only for doctors, the same users who get the
        // extra menu action.
        if (UserHolder.isDoctor()) {
            clearRightMarginFromActionbarTextContainer()
        }

        findViewById<TextView>(R.id.toolbar_title).apply {
            text = String.format(getString(R.string.chat_title_format), receivingUserName)
        }
    }

    private fun clearRightMarginFromActionbarTextContainer() {
        val textContainer = findViewById<LinearLayout>(R.id.actionbar_text_container)
        // A safe cast: if the container's params are not Toolbar.LayoutParams, the margins are
        // left unchanged.
        val params = textContainer.layoutParams as? Toolbar.LayoutParams

        params?.apply {
            setMargins(0, 0, 0, 0)
            rightMargin = 0
            // marginEnd exists only from API 17, so older devices rely on rightMargin alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginEnd = 0
            }
        }
    }

    private fun loadData() {
        viewModel.loadChatMessages(receivingUserId)
    }

    private fun initViewModel() {
        viewModel.liveDataEvent.observe(this, Observer<BaseUIEvent> { uiEvent ->
            when {
                uiEvent is ProgressEvent -> {
                    showProgress(true)
                }
                // An error re-enables the send button, so a failed send does not leave the user
                // unable to retry.
                uiEvent is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                    enableSendingChatMessages(true)
                }
                uiEvent is SendingChatMessageInProgress -> {
                    // The button stays disabled until a sent, scroll or error event arrives, which
                    // stops a second tap while a send is pending.
                    enableSendingChatMessages(false)
                }
                uiEvent is SendingChatMessageSent -> {
                    enableSendingChatMessages(true)
                }
                uiEvent is ScrollChatToBottom -> {
                    scrollChatToBottom()
                    enableSendingChatMessages(true)
                }
            }
        })

        viewModel.messages.observe(this, Observer {
            // A null list is ignored, so the previously shown adapter stays in place.
            if (it != null) displayMessages(it)
        })
    }

    private fun enableSendingChatMessages(enabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.buttonMessageSend).isEnabled = enabled
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    private fun initClickListeners() {
        findViewById<AppCompatImageView>(R.id.buttonMessageSend).setOnClickListener {
            sendMessage()
        }
    }

    private fun sendMessage() {
        if (!validMessage()) {
            showToastMessage(R.string.chat_message_required)
            return
        }

        // The text is read before the field is cleared, because clearEditText would otherwise
        // empty the value being sent.
        val messageText = findViewById<EditText>(R.id.editTextMessage).text.toString()
        clearEditText()

        viewModel.sendMessage(receivingUserId, messageText)
    }

    private fun validMessage(): Boolean {
        // A null Editable falls through to false, and whitespace-only input such as "   " trims to
        // empty, so it is also rejected.
        findViewById<EditText>(R.id.editTextMessage).text?.apply {
            return trim().isNotEmpty()
        }

        return false
    }

    private fun clearEditText() {
        findViewById<EditText>(R.id.editTextMessage).setText("")
    }

    private fun showProgress(visible: Boolean) {
    }

    private fun displayAdapterData(data: Map<Long, List<UserChatMessageItem>>) {
        // TreeMap orders the section keys ascending, so the earliest group's header is shown
        // first.
        val sectionsData = TreeMap(data)
        val adapter = SectionedRecyclerViewAdapter()

        // The top loading row appears only while the view model reports more pages. Tapping it
        // calls loadData, which asks for messages again.
        if (!viewModel.isEndOfPage) {
            adapter.addSection(TopLoadingSection(View.OnClickListener {
                loadData()
            }))
        }

        sectionsData.forEach() {
            adapter.addSection(HeaderChatMessageSection(it.key))

            it.value.forEach { message ->
                if (myUserId == message.sender_id) {
                    adapter.addSection(OutgoingChatMessageSection(message))
                } else {
                    adapter.addSection(IncommingChatMessageSection(message))
                }
            }
        }

        // A new layout manager and adapter replace the old ones on every update, so the list is
        // fully rebuilt each time.
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recylerView_messages).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recylerView_messages).adapter = adapter
    }

    private fun displayMessages(messages: List<UserChatMessageItem>) {
        // created_at orders the messages, with id_2 breaking ties. groupBy keeps that order inside
        // each group.
        val sortedMessages = messages.sortedWith(compareBy({ it.created_at }, { it.id_2 }))
        val groupAndSort = sortedMessages
            .groupBy {
                // Each message is keyed by the Long from clearDayHourMinuteSec, and messages with
                // equal keys share one header section.
                it.clearDayHourMinuteSec()
            }

        displayAdapterData(groupAndSort)
    }

    // Called on the main thread when a ReceivedChatMessage is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReceivedChatMessage) {
        // Both ids go through toInt, so they must be numeric strings. Only events that
        // isMessageForChat accepts for this pair of users are handled.
        if (event.isMessageForChat(UserHolder.id.toInt(), receivingUserId.toInt())) {
            // The stored unread counter is reset because the message arrived while this
            // conversation is open. The view model then loads from the last message instead of
            // reloading everything.
            Remember.putInt("unread_chat_messages", 0)
            viewModel.loadChatMessagesFromLast(receivingUserId)
        }
    }

    private fun scrollChatToBottom() {
        findViewById<NestedScrollView>(R.id.scrollViewMessages).postDelayed({
            with(findViewById<NestedScrollView>(R.id.scrollViewMessages)) {
                // The last child's bottom plus bottom padding marks the end of the content. Delta
                // is how far that lies below the visible bottom edge: with bottom 2000, scrollY
                // 800 and height 1000, it scrolls by 200. A delta of zero or less means no further
                // downward scroll.
                val bottomDetector: View = getChildAt(childCount - 1)
                val bottom: Int = bottomDetector.bottom + paddingBottom
                val delta = bottom - (scrollY + height)
                smoothScrollBy(0, delta)
            }
        }, SCROLL_TO_BOTTOM_DELAY_MS)
    }

    private fun createAppointment() {
        startActivity(
            CreateAppointmentActivity.newInstance(
                this,
                receivingUserId.toInt(),
                receivingUserName
            )
        )
    }

    private fun initKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(
            this
        ) { isOpen ->
            if (isOpen && findViewById<EditText>(R.id.editTextMessage).hasFocus()) {
                scrollChatToBottom()
            }
        }
    }

}
