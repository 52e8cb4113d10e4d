/*
 * Lets a doctor edit and save their profile, with the view model bound into a data-binding layout
 * and its LiveData streams driving progress, toasts and two checkbox lists. Saving first checks
 * that the required text fields are not blank, then reads every field, joins the checked checkbox
 * ids and hands them to the view model with an optional photo file. Tapping the photo starts a
 * crop screen that writes a timestamped JPEG into the app's files directory. A picked photo
 * arrives as a sticky PickedPhotoEvent, received only between onStart and onStop, and is kept in
 * photoUri until the next successful save clears it.
 */
package com.belberia.videodoctorconsultation.myprofile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.PROFILE_PHOTO_MAX_HEIGHT
import com.belberia.videodoctorconsultation.common.PROFILE_PHOTO_MAX_WIDTH
import com.belberia.videodoctorconsultation.common.base.fragment.BaseFragment
import com.belberia.videodoctorconsultation.common.dialog.GenericDialogManager
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.PickedPhotoEvent
import com.belberia.videodoctorconsultation.databinding.FragmentMyDoctorProfileBinding
import com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileUpdated
import com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel
import com.belberia.videodoctorconsultation.viewmodels.SelectedCheckBoxItem
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.android.synthetic.main.fragment_my_doctor_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File
import java.lang.ref.WeakReference

class MyDoctorProfileFragment : BaseFragment() {

    /**
     * Resolved through Koin on first access, which happens in onCreateView, so the layout, the
     * observers and the save all share one instance.
     */
    private val viewModel by lazy { getViewModel<MyDoctorProfileViewModel>() }
    /**
     * Set only by onPhotoPicked and cleared by saveMyDoctorProfile; null means there is no new
     * photo to upload.
     */
    private var photoUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentMyDoctorProfileBinding>(inflater,
            R.layout.fragment_my_doctor_profile, container, false).apply {
            // A lifecycle owner is needed for LiveData expressions in the layout to refresh the
            // views.
            lifecycleOwner = this@MyDoctorProfileFragment
            // Bind the ViewModel to the layout
            viewModel = this@MyDoctorProfileFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here rather than in onCreateView because their callbacks touch
        // the synthetic view references.
        initViewModel()
        button_save.setOnClickListener { saveMyDoctorProfile() }
        image_doctor.setOnClickListener { takePhoto() }
    }

    private fun initViewModel() {
        // A ProgressEvent shows the spinner; errors and a successful update both hide it again,
        // and any other event type is ignored.
        viewModel.liveDataEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is ProgressEvent -> showProgress(true)
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }
                is MyDoctorProfileUpdated -> {
                    showProgress(false)
                    showToastMessage(R.string.my_doctor_profile_updated)
                }
            }
        })

        // Each emission rebuilds the container from scratch, so boxes the user has ticked but not
        // saved are reset to the emitted selection.
        viewModel.clientFocuses.observe(viewLifecycleOwner, Observer { clientFocuses ->
            displaySelectedCheckBoxItems(clientFocuses, client_focuses_container)
        })

        viewModel.specialities.observe(viewLifecycleOwner, Observer { specialities ->
            displaySelectedCheckBoxItems(specialities, specialities_container)
        })
    }

    private fun showProgress(show: Boolean) {
        // INVISIBLE keeps the spinner's layout space, so surrounding views do not shift.
        progress.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    private fun saveMyDoctorProfile() {
        // On failure nothing is read or cleared, so a picked photo is still kept for the next
        // attempt.
        if (!areFieldsValid()) return
        hideKeyboard()
        val firstName = input_info_first_name.text.toString()
        val lastName = input_info_last_name.text.toString()
        val salutation = input_info_salutation.text.toString()
        val honors = input_info_honors.text.toString()
        // Validation only rejects blank text, so this relies on the input being a whole number:
        // "1998" gives 1998, while "19a8" makes toInt throw. The price below has the same
        // dependence on toFloat.
        val graduationYear = input_info_graduation_year.text.toString().toInt()
        val doctorDescription = input_info_description.text.toString()
        val consultationPrice = input_info_price.text.toString().toFloat()
        val address = input_info_address.text.toString()
        val phone = input_info_phone.text.toString()
        val education = input_info_education.text.toString()
        // Checked boxes tagged 3 and 7 give "3,7"; with none checked the string is empty.
        val clientFocusIds = getCheckBoxValues(client_focuses_container).joinToString(",")
        val specialityIds = getCheckBoxValues(specialities_container).joinToString(",")
        // The URI was built with Uri.fromFile, so its path is a plain file path.
        val photo = photoUri?.path?.let { File(it) }
        val currency = spinner_currency.selectedItem.toString()
        // Cleared before the request so a later save without a new pick sends no photo.
        this.photoUri = null

        // Arguments follow the view model's parameter order, which puts graduationYear before
        // honors and specialityIds before clientFocusIds, unlike the order the values are read
        // above.
        viewModel.saveMyDoctorProfile(firstName, lastName, salutation, graduationYear, honors, doctorDescription,
            consultationPrice, address, phone, education, specialityIds, clientFocusIds, currency, photo)
    }

    private fun areFieldsValid(): Boolean {
        val fieldValidationErrors = ArrayList<String>()
        // Trimming makes whitespace-only input count as empty. The lowercased hint text serves as
        // the field's name in the error list, so an empty first name and phone give two entries.
        if (TextUtils.isEmpty(input_info_first_name.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_first_name).toLowerCase())
        if (TextUtils.isEmpty(input_info_last_name.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_last_name).toLowerCase())
        if (TextUtils.isEmpty(input_info_salutation.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_salutation).toLowerCase())
        if (TextUtils.isEmpty(input_info_graduation_year.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_graduation_year).toLowerCase())
        if (TextUtils.isEmpty(input_info_description.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_description).toLowerCase())
        if (TextUtils.isEmpty(input_info_price.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_price).toLowerCase())
        if (TextUtils.isEmpty(input_info_address.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_address).toLowerCase())
        if (TextUtils.isEmpty(input_info_phone.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_phone).toLowerCase())
        if (TextUtils.isEmpty(input_info_education.text?.trim())) fieldValidationErrors.add(getString(R.string.my_doctor_profile_hint_education).toLowerCase())

        if (fieldValidationErrors.size > 0) {
            // When the fragment has no activity, no dialog is shown but the method still returns
            // false.
            activity?.let { GenericDialogManager.displayErrorDialog(fieldValidationErrors, WeakReference(it)) }
        }

        return fieldValidationErrors.size == 0
    }

    private fun displaySelectedCheckBoxItems(list: List<SelectedCheckBoxItem>, container: LinearLayout) {
        // Clearing first prevents duplicate boxes when the list is emitted again.
        container.removeAllViews()
        for (item in list) {
            container.addView(createCheckBoxWithSelection(item, requireContext()))
        }
    }

    private fun createCheckBoxWithSelection(item: SelectedCheckBoxItem, context: Context): CheckBox {
        val checkBox = CheckBox(context)
        // The id is stored as the tag and read back in getCheckBoxValues through
        // toString().toInt().
        checkBox.tag = item.id
        checkBox.text = item.title
        checkBox.isChecked = item.selected
        return checkBox
    }

    private fun getCheckBoxValues(layout: LinearLayout): List<Int> {
        val selectedItems = ArrayList<Int>()
        // Children that are not checkboxes are skipped, and the ids keep the children's order.
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i)
            if (view is CheckBox && view.isChecked) {
                selectedItems.add(view.tag.toString().toInt())
            }
        }
        return selectedItems
    }

    private fun takePhoto() {
        activity?.let {
            // The crop screen is started from the activity, not the fragment. The millisecond
            // timestamp gives each crop its own output file.
            CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setRequestedSize(PROFILE_PHOTO_MAX_WIDTH, PROFILE_PHOTO_MAX_HEIGHT)
                .setOutputUri(
                    Uri.fromFile(File(it.filesDir, "${System.currentTimeMillis()}.jpg")))
                .start(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration delivers the latest sticky PickedPhotoEvent, including one posted while
        // this fragment was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun displayPhoto() {
        photoUri?.let {
            image_doctor.setImageURI(it)
        }
    }

    //EVENT RESPONSES

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPhotoPicked(event: PickedPhotoEvent) {
        // Removing the sticky event stops it from being delivered again at the next onStart, where
        // it would restore a photo that a save has already cleared.
        EventBus.getDefault().removeStickyEvent(event)
        photoUri = event.data.uri
        displayPhoto()
    }
}
