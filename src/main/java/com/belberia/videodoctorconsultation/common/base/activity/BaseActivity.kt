/*
 * Shared helpers for activities: a public MutableLiveData of UI events, long toasts from a string
 * or a resource id, hiding the keyboard, and toolbar setup with an up arrow.
 */
package com.belberia.videodoctorconsultation.common.base.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent

/**
 * Base activity of every screen: ui events, toasts, keyboard and action bar helpers
 */
abstract class BaseActivity : AppCompatActivity() {

    val uiEvent = MutableLiveData<BaseUIEvent>()

    fun showToastMessage(messageId: Int) {
        showToastMessage(getString(messageId))
    }

    fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to use, so nothing happens.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun initActionBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // This only shows the up arrow; nothing here handles its press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
