// Stands in for the view accessors that the Kotlin Android Extensions plugin would have generated for
// layout/activity_email_login.xml (`import kotlinx.android.synthetic.main.activity_email_login.*`); the
// plugin is not available to this build. Only the names that EmailLoginActivity uses are declared.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.activity_email_login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.belberia.videodoctorconsultation.R

val Activity.button_login_via_email: Button
    get() = findViewById(R.id.button_login_via_email)

val Activity.button_register_via_email: Button
    get() = findViewById(R.id.button_register_via_email)

val Activity.text_forgot_password: TextView
    get() = findViewById(R.id.text_forgot_password)

val Activity.input_email_username: EditText
    get() = findViewById(R.id.input_email_username)

val Activity.input_email_password: EditText
    get() = findViewById(R.id.input_email_password)

val Activity.progres: ProgressBar
    get() = findViewById(R.id.progres)

val Activity.layout_email_content: View
    get() = findViewById(R.id.layout_email_content)
