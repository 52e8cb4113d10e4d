/*
 * Tests the chat features through the app's screens: the conversation list on the main screen's
 * fourth tab, the chat screen with its day headers, paging, sending and live messages, the
 * doctor-only appointment menu, and the parsing and matching of echo events. Each test registers
 * accounts and sends messages through the inherited backend helpers, then launches screens and
 * polls with waitFor until the expected rows appear. Rows are read back with rows and chatRows, so
 * the assertions compare visible text rather than adapter contents.
 */
package com.belberia.videodoctorconsultation

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.belberia.laravelecho.util.EventFormatter
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedChatMessage
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedVideoChatMessage
import com.belberia.videodoctorconsultation.common.events.eventbus.isMessageForChat
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.model.UserChatMessageItem
import com.belberia.videodoctorconsultation.viewmodels.ChatViewModel
import com.google.android.material.tabs.TabLayout
import com.tumblr.remember.Remember
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.device.Device
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatTest : ConsultationTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Uses the default locale and the same "d MMM yyyy" shape as the chat's day headers, so
     * messages sent during the test are expected under today's header.
     */
    private val today get() = SimpleDateFormat("d MMM yyyy").format(Date())

    /**
     * Signs the given account in before launching, then waits until the chat's ViewModel holds a
     * message list, which may be empty, so callers can inspect rows or replace the list without
     * racing the first load.
     */
    private fun openChat(me: User, other: User, name: String): ChatActivity {
        signIn(me)
        return launch(ChatActivity::class.java, ChatActivity.newInstance(app, me.id, other.id, name)).also { chat ->
            waitFor("the chat loaded") { ViewModelProvider(chat)[ChatViewModel::class.java].messages.value != null }
        }
    }

    @Test
    fun messagesShowConversationsAndOpeningOneClearsItsHighlightAndTheBadge() {
        val doc = register("Gregory House", "house@x.org", "doctor")
        val pat = register("Pat One", "pat@x.org", "patient")
        send(pat, doc, "Hello doc")
        send(pat, doc, "Are you there?")
        send(doc, register("Pat Two", "pat2@x.org", "patient"), "Hi pat2")
        signIn(doc)
        // The badge is read from this stored count, so it is set before the main screen launches;
        // with 2 stored, tab 3 must show the number 2.
        Remember.putInt("unread_chat_messages", 2) // as a push message sets it
        val main = launch(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(2, tabs.getTabAt(3)!!.badge?.number)
        val list = openTab(main, 3)
        waitFor("the conversations") { rows(list).size == 2 }
        // Opening the conversations tab removes the badge entirely rather than showing zero.
        assertNull(tabs.getTabAt(3)!!.badge)
        // Conversations are expected newest first, each row starting with its last message and the
        // other account's name; the doctor's reply to the second patient was sent last, so that
        // row leads.
        assertEquals(listOf(listOf("Hi pat2", "Pat Two"), listOf("Are you there?", "Pat One")), rows(list).map { it.take(2) })
        // The third text of each row is the last message's time, as day.month.year hours:minutes
        // with zero-padded fields.
        assertTrue(rows(list).all { it[2].matches(Regex("""\d\d\.\d\d\.\d{4} \d\d:\d\d""")) })
        val color = { i: Int -> (list.getChildAt(i).background as ColorDrawable).color }
        // The first patient's row is orange because it holds messages the doctor has not read,
        // while the row whose last message the doctor sent stays white.
        assertEquals(listOf(R.color.white, R.color.orange).map { ContextCompat.getColor(main, it) }, listOf(color(0), color(1)))
        list.getChildAt(1).performClick()
        Device.settle()
        // The highlight is already cleared right after the click, before the chat screen is
        // checked.
        assertEquals(ContextCompat.getColor(main, R.color.white), color(1))
        val chat = follow(main, ChatActivity::class.java)
        assertEquals("Chat with Pat One", chat.text(R.id.toolbar_title))
        // Both of the patient's messages sit on the left, as the other side's, under a single
        // header for today.
        waitFor("the messages") { chatRows(chat, R.id.recylerView_messages) == listOf(today, "L:Hello doc", "L:Are you there?") }
        // Reads each conversation's unread_messages_count from the backend; once the chat has
        // shown the messages, both conversations must report "0".
        val unread = { call("messages", doc.token)["data"].asJsonObject["data"].asJsonArray.map { it.asJsonObject["unread_messages_count"].asString } }
        waitFor("the chat to mark them read") { unread() == listOf("0", "0") }
    }

    @Test
    fun chatRefusesEmptyMessageSendsAndShowsTheOtherAccountsMessagesLive() {
        val doc = register("Gregory House", "house@x.org", "doctor")
        val pat = register("Pat One", "pat@x.org", "patient")
        send(pat, doc, "Hello doc")
        signIn(doc)
        launch(MainActivity::class.java)
        val chat = openChat(doc, pat, "Pat One")
        val rows = { chatRows(chat, R.id.recylerView_messages) }
        waitFor("the chat") { rows() == listOf(today, "L:Hello doc") }
        // Sending with an empty field is refused with a toast and adds no row.
        chat.click(R.id.buttonMessageSend)
        assertEquals(chat.getString(R.string.chat_message_required), ShadowToast.getTextOfLatestToast())
        // The doctor's message channels must be subscribed before the other account writes, or the
        // live messages below could be missed.
        waitForSocket(doc)
        chat.type(R.id.editTextMessage, "How are you?")
        chat.click(R.id.buttonMessageSend)
        // The input field is cleared as soon as the message is sent.
        assertEquals("", chat.text(R.id.editTextMessage))
        waitFor("the message sent") { rows() == listOf(today, "L:Hello doc", "R:How are you?") }
        send(pat, doc, "Fine thanks")
        // A message from a third account belongs to another conversation and must not appear in
        // this chat.
        send(register("Pat Two", "pat2@x.org", "patient"), doc, "Another chat")
        send(pat, doc, "And you?")
        // Waiting for at least five rows and then settling for a second gives any wrongly shown
        // extra row time to arrive before the exact comparison.
        waitFor("the messages received") { rows().size >= 5 }
        Device.settle(1000)
        assertEquals(listOf(today, "L:Hello doc", "R:How are you?", "L:Fine thanks", "L:And you?"), rows())
    }

    @Test
    fun olderPagesLoadFromTheTopButtonInOrderUntilTheFirstMessage() {
        val doc = register("Gregory House", "house@x.org", "doctor")
        val pat = register("Pat One", "pat@x.org", "patient")
        (1..25).forEach { send(pat, doc, "m$it") } // many in the same second
        val chat = openChat(doc, pat, "Pat One")
        val load = chat.getString(R.string.chat_load_old_messages)
        // The first page holds the newest 20 of the 25 messages, m6 to m25, with the load button
        // as the top row above today's header.
        waitFor("page 1") { chatRows(chat, R.id.recylerView_messages) == listOf(load, today) + (6..25).map { "L:m$it" } }
        chat.findViewById<android.view.View>(R.id.button_load_old_messages).performClick()
        // One click prepends the remaining five older messages in sending order and removes the
        // load button, since the first message has been reached.
        waitFor("page 2") { chatRows(chat, R.id.recylerView_messages) == listOf(today) + (1..25).map { "L:m$it" } }
    }

    @Test
    fun messagesAreGroupedByDayOwnAndOthersApart() {
        // The list is set on the ViewModel directly, so only the screen's sorting and grouping are
        // tested and not the backend.
        val chat = openChat(register("Gregory House", "house@x.org", "doctor"), register("Pat One", "pat@x.org", "patient"), "Pat One")
        val at = { s: String -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s)!! }
        // The items are given out of order; sender "1" is expected on the right as the signed-in
        // account's own side, and sender "2" on the left.
        val messages = listOf(
            UserChatMessageItem(3, "1", "2", "late", at("2026-03-01 23:59:59")),
            UserChatMessageItem(4, "2", "1", "next day", at("2026-03-02 00:00:00")),
            UserChatMessageItem(2, "2", "1", "same second", at("2026-03-01 00:00:00")),
            UserChatMessageItem(1, "2", "1", "early", at("2026-03-01 00:00:00")),
            UserChatMessageItem(5, "1", "2", "a year on", at("2027-03-01 12:00:00")))
        (ViewModelProvider(chat)[ChatViewModel::class.java].messages as MutableLiveData).value = messages
        Device.settle()
        // Expected: rows sorted by time, with the two equal timestamps ordered by id, so "early"
        // (id 1) comes before "same second" (id 2). A new header starts at each change of calendar
        // day, so one second past midnight already opens the next day's header, and a message a
        // year later gets its own header showing that year.
        assertEquals(listOf("1 Mar 2026", "L:early", "L:same second", "R:late", "2 Mar 2026", "L:next day", "1 Mar 2027", "R:a year on"),
            chatRows(chat, R.id.recylerView_messages))
    }

    @Test
    fun doctorsMenuCreatesAnAppointmentWithTheOtherUserPatientHasNone() {
        val doc = register("Gregory House", "house@x.org", "doctor")
        val pat = register("Pat One", "pat@x.org", "patient")
        val chat = openChat(doc, pat, "Pat One")
        val menu = chat.findViewById<Toolbar>(R.id.toolbarMain).menu
        // The doctor's chat has a menu, and its first item opens appointment creation.
        assertEquals(chat.getString(R.string.create_appointment_title), menu.getItem(0).title)
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        val create = shadowOf(chat).nextStartedActivity
        assertEquals(CreateAppointmentActivity::class.java.name, create.component?.className)
        // The extras must hold exactly two entries: the other user's id as an Int and the name the
        // chat was opened with.
        assertEquals(mapOf(CreateAppointmentActivity.EXTRA_USER_ID to pat.id.toInt(), CreateAppointmentActivity.EXTRA_USER_NAME to "Pat One"), extras(create))
        // Opened by the patient, the same chat has an empty menu.
        assertEquals(0, openChat(pat, doc, "Gregory House").findViewById<Toolbar>(R.id.toolbarMain).menu.size())
    }

    @Test
    fun echoEventsParseAndMatchTheirChatBothWaysAndTheAppointment() {
        // With namespace "App.Events", a plain event name gets the namespace prefixed with its
        // dots turned into backslashes, while a leading dot marks the name as complete and only
        // the dot is removed.
        assertEquals("App\\Events\\MessageCreated", EventFormatter("App.Events").format("MessageCreated"))
        assertEquals("VideoChatMessageCreated", EventFormatter("App.Events").format(".VideoChatMessageCreated"))
        val args = { json: String -> arrayOf<Any?>("message.2", JSONObject("""{"sender_id":1,"receiver_id":2,"message":"hi"$json}""")) }
        // Built from echo-style arguments, a channel name followed by the JSON payload. Matching
        // accepts sender and receiver in either order and rejects any pair that includes a third
        // account.
        val chat = ReceivedChatMessage.parseFrom(args(""))!!
        assertEquals(listOf(true, true, false, false),
            listOf(chat.isMessageForChat(1, 2), chat.isMessageForChat(2, 1), chat.isMessageForChat(1, 3), chat.isMessageForChat(3, 2)))
        // The video event also carries appointment_id and matches only when the appointment id is
        // the same as well as the pair of accounts.
        val video = ReceivedVideoChatMessage.parseFrom(args(""","appointment_id":"5""""))!!
        assertEquals(listOf(true, true, false, false), listOf(video.isMessageForChat(1, 2, "5"), video.isMessageForChat(2, 1, "5"),
            video.isMessageForChat(1, 2, "6"), video.isMessageForChat(1, 3, "5")))
    }
}
