// Stands in for the view accessors that the Kotlin Android Extensions plugin would have generated for
// layout/fragment_my_doctor_profile.xml (`import kotlinx.android.synthetic.main.fragment_my_doctor_profile.*`);
// the plugin is not available to this build. Only the names that MyDoctorProfileFragment uses are declared.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.fragment_my_doctor_profile

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import com.belberia.videodoctorconsultation.R

/**
 * Each accessor calls requireView() on every read, so a read before onCreateView returns or after
 * onDestroyView throws IllegalStateException, and nothing is cached between reads.
 */
val Fragment.button_save: AppCompatButton
    get() = requireView().findViewById(R.id.button_save)

/**
 * If the current view has no such id, findViewById gives null and the non-null property type turns
 * that into a NullPointerException; a view of another class gives a ClassCastException.
 */
val Fragment.image_doctor: AppCompatImageView
    get() = requireView().findViewById(R.id.image_doctor)

/**
 * These are extensions on every Fragment. R.id.progress and R.id.button_save also appear in
 * fragment_my_profile, so when called from such a fragment they return that layout's views.
 */
val Fragment.progress: ProgressBar
    get() = requireView().findViewById(R.id.progress)

val Fragment.client_focuses_container: LinearLayout
    get() = requireView().findViewById(R.id.client_focuses_container)

val Fragment.specialities_container: LinearLayout
    get() = requireView().findViewById(R.id.specialities_container)

val Fragment.spinner_currency: AppCompatSpinner
    get() = requireView().findViewById(R.id.spinner_currency)

/**
 * Each input accessor returns only the view; reading, trimming or parsing its text, such as the
 * graduation year or price, is left to the caller.
 */
val Fragment.input_info_first_name: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_first_name)

val Fragment.input_info_last_name: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_last_name)

val Fragment.input_info_salutation: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_salutation)

val Fragment.input_info_graduation_year: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_graduation_year)

val Fragment.input_info_honors: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_honors)

val Fragment.input_info_description: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_description)

val Fragment.input_info_price: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_price)

val Fragment.input_info_address: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_address)

val Fragment.input_info_phone: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_phone)

val Fragment.input_info_education: AppCompatEditText
    get() = requireView().findViewById(R.id.input_info_education)
