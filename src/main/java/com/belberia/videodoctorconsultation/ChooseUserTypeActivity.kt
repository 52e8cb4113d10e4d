/*
 * Lets the user pick patient or doctor, stores that choice in the inherited registrationOptions,
 * and then either registers directly through the view model for Facebook or Google sign-ups or
 * hands off to RegistrationActivity for every other registration type. Events from the view
 * model's liveDataEvent drive the screen. A progress event swaps the two choices for a spinner, a
 * logged-in event opens MainActivity, and an error event restores the choices and shows a toast.
 * onCreate subscribes to events before it attaches the click listeners that can start a request.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.common.ERROR_CODE_SOCIAL_USER_DISABLED
import com.belberia.videodoctorconsultation.common.base.activity.BaseRegistrationActivity
import com.belberia.videodoctorconsultation.common.base.activity.RegistrationLauncher
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.common.views.ChooseUserTypeView
import com.belberia.videodoctorconsultation.registration.RegistrationOptions
import com.belberia.videodoctorconsultation.viewmodels.RegistrationViewModel
import com.belberia.videodoctorconsultation.viewmodels.UserIsLoggedIn
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseUserTypeActivity : BaseRegistrationActivity() {
    /**
     * Resolved lazily through Koin on first access and, like any AndroidX ViewModel, kept across
     * configuration changes of this activity.
     */
    private val viewModel: RegistrationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_user_type)
        initViewModel()
        findViewById<ChooseUserTypeView>(R.id.userTypeView_patient).setOnClickListener { setUserTypePatient() }
        findViewById<ChooseUserTypeView>(R.id.userTypeView_doctor).setOnClickListener { setUserTypeDoctor() }
    }

    private fun initViewModel() {
        // With this activity as lifecycle owner, events arrive only while it is at least started;
        // null and unlisted event types fall through every branch and do nothing.
        viewModel.liveDataEvent.observe(this,
            Observer<BaseUIEvent?> { baseUIEvent: BaseUIEvent? ->
                if (baseUIEvent is ProgressEvent) {
                    showProgress(true)
                } else if (baseUIEvent is UserIsLoggedIn) {
                    displayMainScreen()
                } else if (baseUIEvent is ErrorEvent<*>) {
                    showProgress(false)
                    displayRegisterFailed(baseUIEvent)
                } else if (baseUIEvent is ErrorEvent<*>) {
                    showProgress(false)
                    displayRegisterFailed(null)
                }
            })
    }

    private fun setUserTypeDoctor() {
        // The Builder starts from the current options and changes only the user type, so the token
        // and registration type chosen earlier still reach tryRegisterUser.
        registrationOptions = RegistrationOptions.Builder(registrationOptions)
            .withUserType(RegistrationOptions.UserType.DOCTOR)
            .create()
        tryRegisterUser()
    }

    private fun setUserTypePatient() {
        registrationOptions = RegistrationOptions.Builder(registrationOptions)
            .withUserType(RegistrationOptions.UserType.PATIENT)
            .create()
        tryRegisterUser()
    }

    /**
     * Only FACEBOOK and GOOGLE count as social; any other registration type takes the email route.
     */
    private val isRegistrationTypeSocial: Boolean
        private get() {
            val registrationType = registrationOptions.registrationType
            return registrationType === RegistrationOptions.RegistrationType.FACEBOOK || registrationType === RegistrationOptions.RegistrationType.GOOGLE
        }

    private fun tryRegisterUser() {
        if (isRegistrationTypeSocial) {
            tryRegisterAsSocial()
        } else {
            tryRegisterAsEmail()
        }
    }

    private fun tryRegisterAsSocial() {
        // Enum names are sent lowercased with Locale.ROOT, so GOOGLE and DOCTOR become "google"
        // and "doctor" whatever the device language is.
        viewModel.createUserViaSocial(
            registrationOptions.token,
            registrationOptions.registrationType.name.lowercase(Locale.ROOT),
            registrationOptions.userType.name.lowercase(
                Locale.ROOT
            )
        )
    }

    /**
     * The collected options travel on to the next screen, and finishing here keeps Back from
     * returning to this choice.
     */
    private fun tryRegisterAsEmail() {
        startActivity(
            RegistrationLauncher.withOptions(
                this,
                RegistrationActivity::class.java,
                registrationOptions
            )
        )
        finish()
    }

    private fun displayMainScreen() {
        // Finishing removes this screen from the back stack once the user is logged in.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun displayRegisterFailed(error: ErrorEvent<*>?) {
        // An error that arrives while the activity is closing shows no toast.
        if (isFinishing) {
            return
        }
        // A null event, or an error that is not a GenericError, yields an empty code, which leads
        // to the generic message.
        val genericError = if (error != null) error.error as? GenericError else null
        val errorCode = genericError?.errorCode ?: ""
        if (errorCode.equals(ERROR_CODE_SOCIAL_USER_DISABLED)) {
            showToastMessage(R.string.registration_failed_user_disabled)
        } else {
            showToastMessage(R.string.registration_failed_generic)
        }
    }

    /**
     * The spinner and the two choices are shown alternately, so neither user type can be tapped
     * again while a request runs; INVISIBLE keeps their layout space so nothing shifts.
     */
    private fun showProgress(visible: Boolean) {
        val progress = findViewById<ProgressBar>(R.id.progress)
        progress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        val patient = findViewById<ChooseUserTypeView>(R.id.userTypeView_patient)
        patient.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        val doctor = findViewById<ChooseUserTypeView>(R.id.userTypeView_doctor)
        doctor.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
