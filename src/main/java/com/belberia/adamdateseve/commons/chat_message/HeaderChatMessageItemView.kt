/*
 * Holds the title TextView of a header row, found once when the holder is created so binding can
 * set text directly.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R

internal class HeaderChatMessageItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView

    init {
        title = itemView.findViewById(R.id.list_item_title)
    }
}
