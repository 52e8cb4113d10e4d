/*
 * Shows a dialog where the user enters an email and asks the server for a password reset. A tap on
 * submit checks the email locally, hides the keyboard, shows the progress bar and passes the
 * address to ForgotPasswordViewModel. The view model's liveDataEvent then drives the screen: it
 * swaps the progress bar and content and shows a toast for success or failure. On success the
 * dialog closes itself after a short delay. onActivityCreated registers the observer before any
 * submit is possible.
 */
package com.belberia.videodoctorconsultation.registration

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.ERROR_CODE_FORGOT_PASSWORD_USER_NOT_FOUND
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.viewmodels.ForgotPasswordViewModel
import com.belberia.videodoctorconsultation.viewmodels.SuccessfullyResettedPassword
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : DialogFragment() {

    /**
     * Koin's viewModel delegate resolves this lazily, so the instance is scoped to this fragment
     * and survives configuration changes like any ViewModel.
     */
    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.forgot_password_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is attached before the click listener, so events from a submission always
        // have somewhere to go.
        initViewModel()
        view?.findViewById<AppCompatButton>(R.id.submitButton)
                ?.setOnClickListener { submitEmail() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog's title bar so that only the inflated layout is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    private fun hideKeyboard() {
        activity?.apply {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                // The window token comes from the fragment's root view, and the call is skipped
                // when the input method is not active.
                if (isActive) hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    private fun initViewModel() {
        // The fragment is the lifecycle owner, so events arrive only while it is at least started,
        // and the observer is removed when it is destroyed. Events of any other type fall through
        // the when and change nothing.
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {
                is ProgressEvent -> displayProgress(true)
                is ErrorEvent<*> -> {
                    displayProgress(false)
                    displayErrorMessage(event)
                }
                is SuccessfullyResettedPassword -> {
                    displayProgress(false)
                    displaySuccessMessage()
                }
            }

        })
    }

    private fun submitEmail() {
        val email = view?.findViewById<AppCompatEditText>(R.id.editText_email)?.text.toString()
        // Stops before any network call when the email is empty or malformed; isInputValid has
        // already shown the toast.
        if (!isInputValid()) return
        hideKeyboard()
        displayProgress(true)
        viewModel.getResettedPassword(email)
    }

    private fun isInputValid(): Boolean {
        val email = view?.findViewById<AppCompatEditText>(R.id.editText_email)?.text.toString()
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showMessage(R.string.forgot_password_dialog_write_email)
            return false
        }
        return true
    }

    private fun showMessage(@StringRes messageId: Int) {
        // Does nothing when the fragment has no context.
        context?.let {
            Toast.makeText(it, messageId, Toast.LENGTH_LONG).show()
        }
    }

    private fun displayProgress(show: Boolean) {
        // The bar and the content swap places. With show = true the content becomes INVISIBLE,
        // which keeps its space so the dialog does not shrink. With false the bar is removed with
        // GONE.
        view?.findViewById<ProgressBar>(R.id.progressPaymentDialog)
                ?.apply { visibility = if (show) View.VISIBLE else View.GONE }

        view?.findViewById<LinearLayout>(R.id.contentPaymentDialog)
                ?.apply { visibility = if (show) View.INVISIBLE else View.VISIBLE }
    }

    private fun displaySuccessMessage() {
        showMessage(R.string.forgot_password_dialog_success)
        // lifecycleScope cancels this coroutine if the fragment is destroyed during the 500 ms
        // wait, so dismiss is not reached afterwards.
        lifecycleScope.launch {
            delay(500)
            dismiss()
        }
    }

    private fun displayErrorMessage(event: ErrorEvent<*>?) {
        val error = event?.error

        // A null event, a null error or an error that is not a GenericError yields "", which gets
        // the generic failure text; only the user-not-found code has its own message.
        when ((error as? GenericError?)?.errorCode ?: "") {
            ERROR_CODE_FORGOT_PASSWORD_USER_NOT_FOUND -> showMessage(R.string.forgot_password_dialog_failure_user_not_found)
            else -> showMessage(R.string.forgot_password_dialog_failure)
        }

    }
}
