/*
 * Caches a header row's load-older-messages button and progress bar, which TopLoadingSection swaps
 * between visible and invisible, so each is found only once here.
 */
package com.belberia.adamdateseve.commons.chat_message

import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R

internal class TopLoadingButtonItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val buttonLoad: Button
    val progressBar: ProgressBar

    init {
        progressBar = itemView.findViewById(R.id.progress_load_old_messages)
        buttonLoad = itemView.findViewById(R.id.button_load_old_messages)
    }


}
