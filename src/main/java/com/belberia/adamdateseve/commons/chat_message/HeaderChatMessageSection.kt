/*
 * Shows a date header as a one-row section of a sectioned RecyclerView list. It inflates the date
 * header layout, wraps it in a HeaderChatMessageItemView holder, and on bind formats the stored
 * millisecond timestamp with CHAT_HEADER_DATE_FORMAT into the holder's title.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R

import com.belberia.videodoctorconsultation.common.CHAT_HEADER_DATE_FORMAT
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import java.text.SimpleDateFormat

internal class HeaderChatMessageSection// call constructor with the item layout resource for this Section
    (val timeInMs: Long) : StatelessSection(SectionParameters.builder()
    .itemResourceId(R.layout.item_custom_date_header)
    .build()) {

    // No Locale is passed, so the device's default locale decides the language of any month or day
    // names.
    var itemDateFormat: SimpleDateFormat = SimpleDateFormat(CHAT_HEADER_DATE_FORMAT)

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderChatMessageItemView(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as HeaderChatMessageItemView
        val time = itemDateFormat.format(timeInMs)
        itemHolder.title.text = time
    }
}
