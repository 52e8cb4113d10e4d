/*
 * Caches the message TextView of an incoming video chat row, found once at creation so
 * RecyclerView reuse skips repeated lookups.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R

internal class IncomingVideoChatMessageItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var messageText: TextView

    init {

        // Message is just a plain text.
        messageText = itemView.findViewById(R.id.messageText)

    }
}
