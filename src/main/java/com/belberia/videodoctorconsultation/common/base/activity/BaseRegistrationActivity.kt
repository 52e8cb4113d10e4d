/*
 * Reads the RegistrationOptions that RegistrationLauncher stores under EXTRA_REGISTRATION_OPTIONS
 * from the launching intent during onCreate, so subclasses can use registrationOptions once
 * super.onCreate has returned.
 */
package com.belberia.videodoctorconsultation.common.base.activity

import android.os.Bundle

import com.belberia.videodoctorconsultation.registration.RegistrationOptions

/**
 * Base Activity for login registration flow
 */

internal const val EXTRA_REGISTRATION_OPTIONS = "registration_options"

abstract class BaseRegistrationActivity : BaseActivity() {

    protected lateinit var registrationOptions: RegistrationOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDataFromBundle(intent.extras)
    }

    private fun loadDataFromBundle(bundle: Bundle?) {
        bundle?.let {
            // Assigned only when the intent carries extras; without them registrationOptions stays
            // uninitialized and reading it throws.
            registrationOptions = it.getSerializable(EXTRA_REGISTRATION_OPTIONS) as RegistrationOptions
        }
    }
}
