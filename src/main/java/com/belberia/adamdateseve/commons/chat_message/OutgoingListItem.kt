package com.belberia.adamdateseve.commons.chat_message

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R

import de.hdodenhof.circleimageview.CircleImageView

internal class OutgoingListItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val userAvatarImage: CircleImageView

    init {
        userAvatarImage = itemView.findViewById(R.id.messageUserAvatar)
    }

    var messageText: TextView
    var messageTime: TextView

    init {

        // Message is just a plain text.
        messageText = itemView.findViewById(R.id.messageText)

        // Provides a text showing the creation time of the message.
        messageTime = itemView.findViewById(R.id.messageTime)
    }

}
