/*
 * Checks the video screen and its chat, which is scoped to one appointment. A lazily created
 * doctor and patient share appointments that the doctor creates on the backend. say sends a
 * message into an appointment's chat, and texts reads the shown chat rows. The tests join a room
 * from the appointment screen, keep messages from another appointment out of the chat, and refuse
 * a user who does not belong to the appointment.
 */
package com.belberia.videodoctorconsultation

import com.belberia.videodoctorconsultation.model.User
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.device.Device

@Config(qualifiers = "h2000dp") // the whole in-call chat on the screen
class VideoTest : ConsultationTest() {
    /**
     * Both users are created on first use in each test.
     */
    private val doc by lazy { doctor("house@x.org", "Gregory", "House") }
    private val pat by lazy { register("Pat One", "pat@x.org", "patient") }

    /**
     * The doctor creates the appointment for pat. Tests read its id and its video_id from the
     * returned data object.
     */
    private fun appointment(message: String): JsonObject = call("create_appointment-${pat.id}", doc.token, "message" to message,
        "start_date" to "10-12-2026 10:00", "end_date" to "10-12-2026 11:00")["data"].asJsonObject

    /**
     * appointmentId ties the message to one appointment's chat.
     */
    private fun say(from: User, to: User, appointment: JsonObject, message: String) = call("videoconference_send_message", from.token,
        "receiverId" to to.id, "message" to message, "appointmentId" to appointment["id"].asString)

    /**
     * Judging by the assertions, rows read R: for the user's own messages and L: for the other
     * side's.
     */
    private fun texts(video: VideoActivity) = chatRows(video, R.id.recyclerView_video_messages)

    @Test
    fun attendJoinsTheRoomAndHoldsTheChat() {
        val checkup = appointment("Checkup")
        signIn(pat)
        val view = launch(ViewAppointmentActivity::class.java, ViewAppointmentActivity.newInstance(RuntimeEnvironment.getApplication(), checkup["id"].asInt))
        waitFor("the appointment") { shownTexts(view).contains("Checkup") }
        view.click(R.id.button_attend)
        val video = follow(view, VideoActivity::class.java)
        assertEquals("Gregory House", video.text(R.id.toolbar_title))
        waitFor("the room") { video.text(R.id.video_status) == "In the call with Gregory House" }
        video.click(R.id.buttonVideoMessageSend)
        // Sending with an empty box only shows the required-message toast and adds no row.
        assertEquals(video.getString(R.string.chat_message_required), ShadowToast.getTextOfLatestToast())
        // Waits for pat's live connection before sending, so the doctor's replies can arrive live.
        waitForSocket(pat)
        video.type(R.id.editTextVideoMessage, "Can you hear me?")
        video.click(R.id.buttonVideoMessageSend)
        waitFor("the message sent") { texts(video) == listOf("R:Can you hear me?") }
        (1..3).forEach { say(doc, pat, checkup, "Yes $it") }
        waitFor("the doctor's messages") { texts(video).size >= 4 }
        // The extra settle, followed by exact equality, shows that no duplicate or late rows
        // appear after the first four.
        Device.settle(1000)
        assertEquals(listOf("R:Can you hear me?", "L:Yes 1", "L:Yes 2", "L:Yes 3"), texts(video))
    }

    @Test
    fun chatKeepsToItsAppointmentAndOthersCannotJoin() {
        val first = appointment("First")
        val second = appointment("Second")
        say(doc, pat, first, "Before the call")
        signIn(pat)
        val video = launch(VideoActivity::class.java, VideoActivity.newInstance(RuntimeEnvironment.getApplication(),
            pat.id, doc.id, "Gregory House", first["id"].asString, first["video_id"].asString))
        // Only the first appointment's earlier message is loaded as history.
        waitFor("the earlier message") { texts(video) == listOf("L:Before the call") }
        waitForSocket(pat)
        // The message for the second appointment is sent first, so if it leaked it would show
        // before the expected one.
        say(doc, pat, second, "In the other room")
        say(doc, pat, first, "In this room")
        waitFor("the doctor's message") { texts(video).size == 2 }
        Device.settle()
        assertEquals(listOf("L:Before the call", "L:In this room"), texts(video))

        val stranger = register("Pat Two", "pat2@x.org", "patient")
        signIn(stranger)
        val denied = launch(VideoActivity::class.java, VideoActivity.newInstance(RuntimeEnvironment.getApplication(),
            stranger.id, doc.id, "Gregory House", first["id"].asString, first["video_id"].asString))
        waitForToast(denied.getString(R.string.general_data_fetching_failed_message))
        Device.settle()
        // The stranger's fetch fails. The status stays at connecting, and no chat rows follow, so
        // the combined list holds just that one status text.
        assertEquals(listOf(denied.getString(R.string.video_connecting)), listOf(denied.text(R.id.video_status)) + texts(denied))
    }
}
