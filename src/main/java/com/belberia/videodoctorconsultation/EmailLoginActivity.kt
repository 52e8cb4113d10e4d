/*
 * Runs the email sign-in screen. It checks the username and password fields, passes them to
 * LoginViewModel.loginViaEmail, and reacts to the events the view model posts on liveDataEvent. A
 * progress event swaps the form for a spinner, and an error event restores the form and routes by
 * error code. UserIsLoggedIn opens MainActivity. Each exit to the login screen, the main screen or
 * the user-type chooser starts the target and finishes this activity, while forgot-password opens
 * as a dialog over it.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.belberia.videodoctorconsultation.common.ERROR_CODE_SOCIAL_USER_DISABLED
import com.belberia.videodoctorconsultation.common.ERROR_CODE_SOCIAL_USER_DOES_NOT_EXIST
import com.belberia.videodoctorconsultation.common.base.activity.BaseActivity
import com.belberia.videodoctorconsultation.common.base.activity.RegistrationLauncher
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.registration.ForgotPasswordFragment
import com.belberia.videodoctorconsultation.registration.RegistrationOptions
import com.belberia.videodoctorconsultation.viewmodels.LoginViewModel
import com.belberia.videodoctorconsultation.viewmodels.UserIsLoggedIn

import kotlinx.android.synthetic.main.activity_email_login.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class EmailLoginActivity : BaseActivity() {

    private val viewModel by lazy { getViewModel<LoginViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_login)

        findViewById<Toolbar>(R.id.toolbarEmailLogin).apply { initActionBar(this) }
        // Subscribes before the buttons are wired, so the first login attempt already has an
        // observer on liveDataEvent.
        initEventListeners()
        button_login_via_email.setOnClickListener { tryLogin() }
        button_register_via_email.setOnClickListener { displayChooseUserTypeScreen() }
        text_forgot_password.setOnClickListener { displayForgotPasswordScreen() }
    }

    /**
     * Back does not call super; it always replaces this screen with a new LoginActivity through
     * showLoginScreen, and the toolbar home item does the same.
     */
    override fun onBackPressed() {
        showLoginScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                showLoginScreen()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun initEventListeners() {
        // Tied to this activity's lifecycle, so events arrive only while it is started and the
        // observer is dropped on destroy; event types not matched below are ignored.
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {
                is ProgressEvent -> showProgress(true)
                is ErrorEvent<*> -> {
                    showProgress(false)
                    handleGenericError(event)
                }
                is UserIsLoggedIn -> {
                    // Progress is left on because displayMainScreen finishes this activity.
                    displayMainScreen()
                }
            }
        })
    }

    /**
     * Nothing is sent when validation fails, because validateLoginData has already toasted the
     * problems.
     */
    private fun tryLogin() {
        if (validateLoginData()) {
            hideKeyboard()
            viewModel.loginViaEmail(input_email_username.text.toString(), input_email_password.text.toString())
        }
    }


    /**
     * Runs every check instead of stopping at the first failure, so one toast can list all
     * problems. The username must be non-empty and the password at least 6 characters, so a
     * 5-character password adds only the min-6 label.
     */
    private fun validateLoginData(): Boolean {
        var isValid = true
        val requiredFields = arrayListOf<String>()

        if (input_email_username.text.isNullOrEmpty()) {
            isValid = false
            requiredFields.add(getString(R.string.registration_required_username))
        }

        if (input_email_password.text == null) {
            isValid = false
            requiredFields.add(getString(R.string.registration_required_password))
        } else if (input_email_password.text.length < 6) {
            isValid = false
            requiredFields.add(getString(R.string.registration_required_password_min_6_chars))
        }

        // Each label gets a trailing separator. For labels A and B this builds "A, B, ", and the
        // substring below drops the last two characters to give "A, B".
        var fields = ""
        for (field in requiredFields) {
            fields += "$field, "
        }

        // Empty only when every check passed, so the toast shows exactly when isValid is false.
        if (fields.isNotEmpty()) {
            fields = fields.substring(0, fields.length - 2)
            val errorMsg = String.format(getString(R.string.registration_required_fields), fields)
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        }

        return isValid
    }

    private fun displayChooseUserTypeScreen() {
        val options = RegistrationOptions.Builder(RegistrationOptions.RegistrationType.EMAIL).create()
        val intent = RegistrationLauncher.withOptions(this, ChooseUserTypeActivity::class.java, options)
        startActivity(intent)
        finish()
    }

    private fun displayForgotPasswordScreen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Removing any dialog already under this tag in the same transaction keeps at most one
        // forgot-password dialog with that tag.
        var prev: Fragment? = supportFragmentManager.findFragmentByTag("ForgotPasswordFragment")
        if (prev != null) {
            fragmentTransaction.remove(prev)
        }

        fragmentTransaction.addToBackStack(null)
        ForgotPasswordFragment().show(fragmentTransaction, "ForgotPasswordFragment")
    }


    private fun showProgress(show: Boolean) {
        progres.visibility = if (show) View.VISIBLE else View.GONE
        layout_email_content.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun showLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun displayMainScreen() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun displayGenericError() {
        if (isFinishing) return
        showToastMessage(R.string.login_via_social_failed)
    }

    /**
     * Uses the view model's last social login type and token. A disabled-user code gets its own
     * toast. A user-does-not-exist code opens registration only when both values are non-null.
     * Anything else shows displayGenericError. A null event or a non-GenericError payload leaves
     * error null.
     */
    private fun handleGenericError(errorEvent: ErrorEvent<*>?) {
        val error = errorEvent?.error as? GenericError
        val loginTypeString = viewModel.lastSocialLoginType
        val token = viewModel.lastSocialLoginToken
        val errorCode = error?.errorCode ?: ""

        when {
            errorCode == ERROR_CODE_SOCIAL_USER_DISABLED -> showToastMessage(R.string.registration_failed_user_disabled)
            errorCode == ERROR_CODE_SOCIAL_USER_DOES_NOT_EXIST && loginTypeString != null && token != null -> {
                // valueOf throws IllegalArgumentException unless loginTypeString equals a
                // RegistrationType constant name exactly.
                displayChooseUserTypeScreen(RegistrationOptions.RegistrationType.valueOf(loginTypeString), token)
            }
            else -> displayGenericError()
        }
    }


    /**
     * Unlike the no-argument version, this one carries the social type and token into
     * RegistrationOptions, and it does nothing once the activity is finishing.
     */
    private fun displayChooseUserTypeScreen(registrationType: RegistrationOptions.RegistrationType, token: String) {
        if (isFinishing) return
        val options = RegistrationOptions
                .Builder(registrationType)
                .withToken(token)
                .create()
        val intent = RegistrationLauncher.withOptions(this, ChooseUserTypeActivity::class.java, options)
        startActivity(intent)
        finish()
    }

}
