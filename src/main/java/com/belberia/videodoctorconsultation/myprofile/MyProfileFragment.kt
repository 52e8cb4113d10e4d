/*
 * Profile edit screen whose layout is bound to MyProfileViewModel through data binding. The save
 * button validates the username and password fields, hides the keyboard and passes both raw texts
 * to viewModel.saveMyProfile. The view model reports back through liveDataEvent: a progress event
 * shows the spinner, and an error or update event hides it and shows a toast. The log-off button
 * posts an UnauthorizedEvent on the default EventBus and leaves the handling to whoever subscribes
 * to it.
 */
package com.belberia.videodoctorconsultation.myprofile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.base.fragment.BaseFragment
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.UnauthorizedEvent
import com.belberia.videodoctorconsultation.databinding.FragmentMyProfileBinding
import com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel
import com.belberia.videodoctorconsultation.viewmodels.UserProfileUpdated
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyProfileFragment : BaseFragment() {

    private val viewModel by lazy { getViewModel<MyProfileViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting lifecycleOwner lets LiveData expressions in the layout refresh while the view is
        // alive.
        val binding = DataBindingUtil.inflate<FragmentMyProfileBinding>(
                inflater,
                R.layout.fragment_my_profile,
                container,
                false
        ).apply {
            lifecycleOwner = this@MyProfileFragment
            viewModel = this@MyProfileFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()

        view.findViewById<AppCompatButton>(R.id.button_save).setOnClickListener {
            saveMyProfile()
        }

        view.findViewById<AppCompatButton>(R.id.button_logoff).setOnClickListener {
            // log off by posting an unauthorized event
            EventBus.getDefault().post(UnauthorizedEvent())
        }
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed; events of
     * any other type are ignored.
     */
    private fun initViewModel() {
        // setup base listeners
        viewModel.liveDataEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is ProgressEvent -> {
                    // The spinner stays visible until an ErrorEvent or UserProfileUpdated arrives.
                    showProgress(true)
                }

                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }

                is UserProfileUpdated -> {
                    showProgress(false)
                    showToastMessage(R.string.my_profile_updated)
                }
            }
        })
    }

    /**
     * When validation fails, areFieldsValid has already shown the dialog, so nothing is sent.
     */
    private fun saveMyProfile() {
        if (!areFieldsValid()) {
            return
        }

        // hide keyboard
        hideKeyboard()

        // The values are read untrimmed here, although validation checks the trimmed text.
        val username = requireView().findViewById<EditText>(R.id.input_info_username).text.toString()
        val password = requireView().findViewById<EditText>(R.id.input_info_password).text.toString()

        viewModel.saveMyProfile(username, password)
    }

    /**
     * Collects one message per invalid field and shows them all together in a single dialog.
     */
    private fun areFieldsValid(): Boolean {
        val emptyInfoList = mutableListOf<String>()

        // The username is required; whitespace-only text counts as empty because it is trimmed
        // first.
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.input_info_username).text.trim())) {
            emptyInfoList.add(getString(R.string.registration_required_username))
        }

        val password = requireView().findViewById<EditText>(R.id.input_info_password).text.trim()
        // An empty password passes, but a non-empty one needs at least 6 characters after
        // trimming, so "abc" fails and "" does not.
        if (password.isNotEmpty() && password.length < 6) {
            emptyInfoList.add(getString(R.string.registration_required_password_min_6_chars))
        }

        // show alert dialog if there are any invalid fields
        if (emptyInfoList.size > 0) {
            val builder: StringBuilder = StringBuilder()

            for (i in emptyInfoList) {
                builder.append(i).append(", ")
            }

            // Each message was followed by ", ", so cutting the last two characters turns "A, B, "
            // into "A, B".
            val allFields = builder.toString().let { it.substring(0, it.length - 2) }
            // The joined list fills the format placeholder of registration_required_fields.
            val info = String.format(getString(R.string.registration_required_fields), allFields)

            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.general_dialog_title_info)
                    .setMessage(info)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show()
        }

        // True only when no message was collected.
        return emptyInfoList.size == 0
    }

    private fun showProgress(progress: Boolean) {
        // INVISIBLE hides the bar but keeps its layout space, so the surrounding views do not
        // shift.
        requireView().findViewById<ProgressBar>(R.id.progress).visibility =
            if (progress) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        // The same toast is used for any ErrorEvent, whatever it carries.
        showToastMessage(R.string.general_data_fetching_failed_message)
    }
}
