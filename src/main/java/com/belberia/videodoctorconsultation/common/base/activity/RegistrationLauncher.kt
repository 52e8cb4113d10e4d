/*
 * Builds the Intent that starts a registration activity, putting RegistrationOptions into the
 * extras as a Serializable under the same key BaseRegistrationActivity reads back in onCreate.
 */
package com.belberia.videodoctorconsultation.common.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belberia.videodoctorconsultation.registration.RegistrationOptions

/**
 * The private constructor means no instance is made; callers use withOptions on the companion.
 */
abstract class RegistrationLauncher private constructor() {

    companion object {
        fun withOptions(context: Context, newActivityClass: Class<*>, registrationOptions: RegistrationOptions): Intent {
            val bundle = Bundle().apply {
                putSerializable(EXTRA_REGISTRATION_OPTIONS, registrationOptions)
            }
            return Intent(context, newActivityClass).apply {
                putExtras(bundle)
            }
        }
    }
}
