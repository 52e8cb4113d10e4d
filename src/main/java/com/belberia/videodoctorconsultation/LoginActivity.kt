/*
 * Runs the entry login screen with Facebook, Google and email sign-in. Social token results arrive
 * as events on the inherited uiEvent stream and go, with their type, to
 * LoginViewModel.loginViaSocial. Errors on liveDataEvent are routed by error code, either to a
 * toast or to ChooseUserTypeActivity with the social token. The screen starts with only the
 * progress indicator showing. The viewModel.user observer then either opens MainActivity for a
 * non-null user or brings back the sign-in buttons.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.belberia.videodoctorconsultation.common.ERROR_CODE_SOCIAL_USER_DISABLED
import com.belberia.videodoctorconsultation.common.ERROR_CODE_SOCIAL_USER_DOES_NOT_EXIST
import com.belberia.videodoctorconsultation.common.base.activity.BaseSocialActivity
import com.belberia.videodoctorconsultation.common.base.activity.RegistrationLauncher
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingFbTokenCancelled
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingFbTokenFailed
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingFbTokenSuccess
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingGoogleTokenFailed
import com.belberia.videodoctorconsultation.common.base.activity.RetrievingGoogleTokenSuccess
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.registration.RegistrationOptions
import com.belberia.videodoctorconsultation.viewmodels.LoginViewModel

import kotlinx.android.synthetic.main.activity_login.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginActivity : BaseSocialActivity() {

    private val viewModel by lazy { getViewModel<LoginViewModel>() }


    /**
     * showProgress(true) in checkedLoggedIn runs last, after every observer is attached, so the
     * first view state is the spinner rather than the buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initButtons()
        initViewModel()
        initUiEventListener()
        initEventListeners()
        checkedLoggedIn()
    }

    override fun initSocialButtons() {
        initFacebookButton(button_facebook_signin)
        initGoogleButton(button_google_signin)
    }

    private fun initButtons() {
        initSocialButtons()
        // Email sign-in continues in EmailLoginActivity and this screen finishes;
        // EmailLoginActivity's back and up actions start a fresh LoginActivity.
        button_email_login.setOnClickListener {
            val intent = Intent(this, EmailLoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun initViewModel() {
        // setUserVariables is called with the user before MainActivity opens and this screen
        // finishes.
        viewModel.user.observe(this, Observer {
            if (it != null) {
                viewModel.setUserVariables(it)
                openMainScreen()
            } else {
                showProgress(false)
            }
        })
    }

    private fun initUiEventListener() {
        // A cancelled and a failed Facebook token are handled alike with the same toast; each
        // success forwards its token with the matching registration type.
        uiEvent.observe(this, Observer {
            when (it) {
                is RetrievingFbTokenSuccess -> tryLoginViaSocial(it.token, RegistrationOptions.RegistrationType.FACEBOOK)
                is RetrievingFbTokenCancelled,
                is RetrievingFbTokenFailed -> displayLoginFailed(RegistrationOptions.RegistrationType.FACEBOOK)
                is RetrievingGoogleTokenSuccess -> tryLoginViaSocial(it.token, RegistrationOptions.RegistrationType.GOOGLE)
                is RetrievingGoogleTokenFailed -> displayLoginFailed(RegistrationOptions.RegistrationType.GOOGLE)
            }
        })
    }

    private fun tryLoginViaSocial(token: String, registrationType: RegistrationOptions.RegistrationType) {
        viewModel.loginViaSocial(token, registrationType.toString())
    }

    private fun initEventListeners() {
        // There is no UserIsLoggedIn branch here; navigation to MainActivity comes only from the
        // user observer.
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {
                is ProgressEvent -> showProgress(true)
                is ErrorEvent<*> -> {
                    showProgress(false)
                    handleGenericError(event)
                }
            }
        })
    }

    /**
     * Shows the shared social-login-failed toast unless the activity is already finishing.
     */
    private fun displayLoginFailed(registrationType: RegistrationOptions.RegistrationType) {
        if (isFinishing) return
        showToastMessage(R.string.login_via_social_failed)
    }

    private fun displayGenericError() {
        displayLoginFailed(RegistrationOptions.RegistrationType.EMAIL)
    }


    /**
     * Reached for the user-does-not-exist code; starts registration with the social type and
     * token, then finishes this screen, and is skipped while finishing.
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

    private fun checkedLoggedIn() {
        /* Progress stays visible until the user observer reports back */
        showProgress(true)
    }

    private fun openMainScreen() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * The spinner and the three sign-in buttons are always in opposite states, so no button can be
     * tapped while a request or the first user check is pending.
     */
    private fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
        button_facebook_signin.visibility = if (show) View.GONE else View.VISIBLE
        button_google_signin.visibility = if (show) View.GONE else View.VISIBLE
        button_email_login.visibility = if (show) View.GONE else View.VISIBLE
    }


    /**
     * Same routing as EmailLoginActivity. A disabled-user code gets its toast, and a
     * user-does-not-exist code with a stored type and token opens registration. Anything else
     * shows the generic failure toast. A null event or a non-GenericError payload leaves error
     * null.
     */
    private fun handleGenericError(errorEvent: ErrorEvent<*>?) {
        val error = errorEvent?.error as? GenericError
        val loginTypeString = viewModel.lastSocialLoginType
        val token = viewModel.lastSocialLoginToken
        val errorCode = error?.errorCode ?: ""

        when {
            errorCode == ERROR_CODE_SOCIAL_USER_DISABLED -> showToastMessage(R.string.registration_failed_user_disabled)
            errorCode == ERROR_CODE_SOCIAL_USER_DOES_NOT_EXIST && loginTypeString != null && token != null -> {
                // valueOf throws IllegalArgumentException unless loginTypeString matches a
                // RegistrationType constant name exactly.
                displayChooseUserTypeScreen(RegistrationOptions.RegistrationType.valueOf(loginTypeString), token)
            }
            else -> displayGenericError()
        }
    }


}
