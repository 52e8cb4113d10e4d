/*
 * Checks the name, e-mail and password fields locally, then asks the view model to create the
 * account with the user type chosen earlier. The view model's LiveData drives the screen: a
 * progress event swaps the form for a spinner, an error brings the form back and shows the
 * server's messages in a toast, and a logged-in event opens the main screen.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.common.base.activity.BaseRegistrationActivity
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.common.model.getErrorList
import com.belberia.videodoctorconsultation.viewmodels.RegistrationViewModel
import com.belberia.videodoctorconsultation.viewmodels.UserIsLoggedIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * E-mail registration form for the user type chosen before
 */
class RegistrationActivity : BaseRegistrationActivity() {

    private val viewModel: RegistrationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        initViewModel()
        findViewById<View>(R.id.button_register).setOnClickListener { tryRegister() }
    }

    private fun initViewModel() {
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {
                is ProgressEvent -> showProgress(true)
                is UserIsLoggedIn -> displayMainScreen()
                is ErrorEvent<*> -> {
                    showProgress(false)
                    // Messages come only from a GenericError; any other error type, or an empty
                    // list, gets the generic failure text, and two messages are shown as "first,
                    // second".
                    val errors = (event.error as? GenericError)?.getErrorList().orEmpty()
                    if (errors.isEmpty()) showToastMessage(R.string.registration_failed_generic)
                    else showToastMessage(errors.joinToString(", "))
                }
            }
        })
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun tryRegister() {
        if (!validateRegistrationData()) return
        hideKeyboard()
        viewModel.createUserViaEmail(
            text(R.id.input_registration_name),
            text(R.id.input_registration_email),
            text(R.id.input_registration_password),
            registrationOptions.userType.name.lowercase(Locale.ROOT)
        )
    }

    private fun validateRegistrationData(): Boolean {
        // Every failing field is collected, so a single toast names all the problems at once.
        val requiredFields = arrayListOf<String>()
        // isBlank also rejects names made only of whitespace; the name is still sent untrimmed.
        if (text(R.id.input_registration_name).isBlank()) {
            requiredFields.add(getString(R.string.registration_hint_name))
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(text(R.id.input_registration_email)).matches()) {
            requiredFields.add(getString(R.string.registration_required_email))
        }
        // A 5-character password fails this check, while a 6-character one passes.
        if (text(R.id.input_registration_password).length < 6) {
            requiredFields.add(getString(R.string.registration_required_password_min_6_chars))
        }
        if (requiredFields.isNotEmpty()) {
            val errorMsg = String.format(getString(R.string.registration_required_fields), requiredFields.joinToString(", "))
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        }
        return requiredFields.isEmpty()
    }

    private fun showProgress(show: Boolean) {
        findViewById<View>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_registration_content).visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun displayMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the form, so Back from the main screen does not return here.
        finish()
    }
}
