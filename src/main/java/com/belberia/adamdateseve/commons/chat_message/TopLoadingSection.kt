/*
 * Puts one load-older-messages row at the top of a sectioned RecyclerView list. On bind the button
 * is shown and the progress bar hidden. A tap passes to the caller's listener and then swaps the
 * two, so the spinner stays until the row is bound again.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class TopLoadingSection// call constructor with the item layout resource for this Section
    (var clickListener: View.OnClickListener) : StatelessSection(SectionParameters.builder()
        .itemResourceId(R.layout.item_custom_header_loading)
        .build()) {


    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TopLoadingButtonItemView(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as TopLoadingButtonItemView

        // This is reset on every bind, since a recycled holder may still show the spinner from an
        // earlier tap.
        itemHolder.buttonLoad.visibility = View.VISIBLE
        itemHolder.progressBar.visibility = View.INVISIBLE

        itemHolder.buttonLoad.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                clickListener.onClick(view)
                itemHolder.buttonLoad.visibility = View.INVISIBLE
                itemHolder.progressBar.visibility = View.VISIBLE
            }
        })

    }
}
