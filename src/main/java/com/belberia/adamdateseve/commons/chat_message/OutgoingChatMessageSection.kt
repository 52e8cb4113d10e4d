/*
 * Renders one outgoing text message as a one-row section of a sectioned RecyclerView list. The
 * outgoing text layout is inflated and wrapped in OutgoingListItem. On bind, the holder's time and
 * text are filled from the UserChatMessageItem passed in.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.CHAT_ITEM_DATE_FORMAT
import com.belberia.videodoctorconsultation.model.UserChatMessageItem

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import java.text.SimpleDateFormat

class OutgoingChatMessageSection// call constructor with the item layout resource for this Section
(val message: UserChatMessageItem) : StatelessSection(SectionParameters.builder()
        .itemResourceId(R.layout.item_custom_outcoming_text_message)
        .build()) {

    // No Locale is given, so the time text follows the device's default locale.
    var itemDateFormat: SimpleDateFormat = SimpleDateFormat(CHAT_ITEM_DATE_FORMAT)

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return OutgoingListItem(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // The cast holds only because getItemViewHolder creates OutgoingListItem holders for this
        // section.
        val itemHolder = holder as OutgoingListItem

        val time = itemDateFormat.format(message.created_at)
        itemHolder.messageTime.text = time

        itemHolder.messageText.text = message.message

    }
}
