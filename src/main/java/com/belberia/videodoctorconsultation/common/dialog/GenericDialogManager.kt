package com.belberia.videodoctorconsultation.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.belberia.videodoctorconsultation.R

import java.lang.ref.WeakReference

object GenericDialogManager {
    /**
     * Returns null without showing anything when the reference or its activity is gone.
     */
    fun displayErrorDialog(errors: List<String>, activity: WeakReference<Activity>?,
                           useComaSeparator: Boolean = true): Dialog? {
        // Get the activity from weak reference or return if its null
        val activityObj = activity?.get() ?: return null

        // Collect the errors into one string
        val sb = StringBuilder()
        for (error in errors) {
            // Add the error to the collected errors
            sb.append(error)
            // Append coma separator (the trailing one is cut below)
            if (useComaSeparator) {
                sb.append(", ")
            }
        }

        // Cut last 2 characters because of the ", " at the end
        var result = sb.toString()
        // The length check covers an empty list. For example, ["A", "B"] builds "A, B, " and is
        // cut to "A, B".
        if (useComaSeparator && result.length >= 2) {
            result = result.substring(0, result.length - 2)
        }

        // Format message
        val message = String.format(activityObj.getString(R.string.registration_required_fields), result)

        // Build dialog
        val dialog = AlertDialog.Builder(activityObj)
                .setTitle(R.string.general_dialog_title_info)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        // The dialog is already showing when returned, so the caller can only dismiss it.
        dialog.show()

        return dialog
    }

    fun displayMessageDialog(context: Context,
                             message: String,
                             titleId: Int = R.string.general_dialog_title_info): Dialog {
        // Build dialog
        val dialog = AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        dialog.show()

        return dialog
    }
}
