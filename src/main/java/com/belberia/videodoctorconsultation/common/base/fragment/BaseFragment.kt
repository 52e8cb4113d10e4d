/*
 * Base fragment giving subclasses helpers that show a long toast from text or a string resource,
 * and hide the soft keyboard using the activity's focused view.
 */
package com.belberia.videodoctorconsultation.common.base.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    fun showToastMessage(messageId: Int) {
        // Resolving the resource needs an attached context.
        val message = getString(messageId)
        showToastMessage(message)
    }

    fun showToastMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    fun hideKeyboard(){
        activity?.let{
            // The window token comes from the focused view, so nothing can be hidden without one.
            if(it.currentFocus == null){
                return
            }
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.currentFocus!!.windowToken, 0)
        }
    }
}
