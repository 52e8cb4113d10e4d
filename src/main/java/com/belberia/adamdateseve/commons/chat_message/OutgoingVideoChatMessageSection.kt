/*
 * Shows one outgoing text message as a one-row section in a sectioned RecyclerView adapter. The
 * section inflates the outgoing message layout, wraps it in an OutgoingVideoTextChatListItem and
 * copies the message text into it on bind.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.model.VideoChatMessageItem

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

internal class OutgoingVideoChatMessageSection// call constructor with the item layout resource for this Section
(val message: VideoChatMessageItem) : StatelessSection(SectionParameters.builder()
        .itemResourceId(R.layout.item_custom_outcoming_video_text_message)
        .build()) {

    // There is always one row per section, so bind ignores position.
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return OutgoingVideoTextChatListItem(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // The cast holds only because getItemViewHolder builds this type for this section.
        val itemHolder = holder as OutgoingVideoTextChatListItem

        itemHolder.messageText.text = message.message

    }
}
