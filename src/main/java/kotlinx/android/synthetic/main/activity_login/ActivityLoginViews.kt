// Stands in for the view accessors that the Kotlin Android Extensions plugin would have generated for
// layout/activity_login.xml (`import kotlinx.android.synthetic.main.activity_login.*`); the plugin is not
// available to this build. Only the names that LoginActivity uses are declared.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import com.belberia.videodoctorconsultation.R
import com.facebook.login.widget.LoginButton
import com.google.android.gms.common.SignInButton

val Activity.button_facebook_signin: LoginButton
    get() = findViewById(R.id.button_facebook_signin)

val Activity.button_google_signin: SignInButton
    get() = findViewById(R.id.button_google_signin)

val Activity.button_email_login: Button
    get() = findViewById(R.id.button_email_login)

val Activity.progress: ProgressBar
    get() = findViewById(R.id.progress)
