package com.belberia.videodoctorconsultation

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belberia.videodoctorconsultation.model.User
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
import stubs.device.Device

/** The harness with what the doctors, chat and video tests share */
abstract class ConsultationTest : AppTest() {

    /** A doctor whose profile is saved in the backend (so listed among the doctors) */
    fun doctor(email: String, first: String, last: String, vararg fields: Pair<String, String>): User =
        register("$first $last", email, "doctor").also {
            // Saving the profile is what gets the doctor listed. A doctor registered without it is
            // not.
            call("my_doctor_profile", it.token, "first_name" to first, "last_name" to last, *fields)
        }

    /**
     * Sends through the backend, not through the chat screen.
     */
    fun send(from: User, to: User, message: String) =
        call("send_message", from.token, "receiverId" to to.id, "message" to message)

    /** Selects a tab of the main screen: its list */
    fun openTab(main: MainActivity, index: Int): RecyclerView {
        main.openTab(index)
        return main.findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list).mRecyclerView
    }

    /**
     * Rows with no visible text are dropped.
     */
    fun rows(list: RecyclerView) = (0 until list.childCount).map { Device.visibleTexts(list.getChildAt(it)) }.filter { it.isNotEmpty() }

    /** A chat's rows: a day header as it reads, a message as "L:text" or "R:text" after the side it is on */
    fun chatRows(screen: Activity, list: Int): List<String> = screen.findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown }.map { row ->
            val text = row.findViewById<TextView>(R.id.messageText)?.text ?: return@map Device.visibleTexts(row).joinToString()
            (if ((row as LinearLayout).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END) "R:" else "L:") + text
        }
    }

    /**
     * Both channels for the user, "message.<id>" and "video_chat_message.<id>", must be
     * subscribed.
     */
    fun waitForSocket(user: User) =
        waitFor("the socket's channels") { listOf("message.", "video_chat_message.").all { Device.backend.subscribed(it + user.id) } }

    /**
     * The extras as a map, to compare in one assert. It throws if the intent has none.
     */
    fun extras(intent: Intent) = intent.extras!!.let { e -> e.keySet().associateWith { e.get(it) } }
}
