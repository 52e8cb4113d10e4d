/*
 * A dialog that fetches the users available for an appointment through a Koin-provided view model,
 * lists them in a spinner and opens appointment creation for the chosen one. onActivityCreated
 * wires the Select and Cancel buttons, subscribes to the view model's event and user-list
 * LiveData, then asks it to load. Progress events hide the content behind the progress bar. Error
 * and loaded events bring the content back, and an error also shows a toast. A null or empty list
 * closes the dialog behind a message dialog, while a non-empty one fills the spinner that
 * selectUser later reads.
 */
package com.belberia.videodoctorconsultation.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.CreateAppointmentActivity
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.appointments.adapters.AvailableUsersAdapter
import com.belberia.videodoctorconsultation.common.dialog.GenericDialogManager
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.model.response.AvailableUserForAppointment
import com.belberia.videodoctorconsultation.viewmodels.LoadedUsersForAppointment
import com.belberia.videodoctorconsultation.viewmodels.SelectAppointmentUserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectAppointmentUserDialog : DialogFragment() {

    /**
     * Lazy, so Koin resolves the view model on first use, which happens in initViewModel after the
     * view exists.
     */
    private val viewModel: SelectAppointmentUserViewModel by lazy {
        getViewModel<SelectAppointmentUserViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.select_appointment_user_dialog_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatButton>(R.id.button_select).apply {
            this.setOnClickListener {
                selectUser()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.button_cancel).apply {
            this.setOnClickListener {
                dismiss()
            }
        }

        // Observers are registered before loadData starts the request, so the progress, error and
        // result values it produces have listeners.
        initViewModel()
        loadData()
    }

    private fun initViewModel() {
        // The fragment is the lifecycle owner here, so updates arrive only while it is started and
        // stop when it is destroyed.
        viewModel.liveDataEvent
            .observe(this, Observer { event ->
                when (event) {
                    is ProgressEvent -> showProgress(true)
                    is ErrorEvent<*> -> {
                        showProgress(false)
                        displayGenericError()
                    }
                    is LoadedUsersForAppointment -> showProgress(false)
                }
            })

        viewModel.usersForAppointment
            .observe(this, Observer { availableUsers ->
                if (availableUsers == null || availableUsers.isEmpty()) {
                    displayNoUsersDialog()
                } else {
                    displayUsers(availableUsers)
                }
            })
    }

    private fun displayNoUsersDialog() {
        // If the fragment is detached, context is null and the message is skipped, but dismiss
        // still runs.
        context?.apply {
            GenericDialogManager.displayMessageDialog(this,
                getString(R.string.select_appointment_users_empty))
        }
        dismiss()
    }

    /**
     * Progress and content always have opposite visibility: show=true gives progress VISIBLE and
     * content INVISIBLE. INVISIBLE keeps their layout space, so the dialog does not resize.
     */
    private fun showProgress(show: Boolean) {
        val progress = requireView().findViewById<ProgressBar>(R.id.progress)
        progress?.visibility = if (show) View.VISIBLE else View.INVISIBLE

        val content = requireView().findViewById<ConstraintLayout>(R.id.container_content)
        content?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    fun showToastMessage(message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private fun loadData() {
        viewModel.loadUsersForAppointment()
    }

    /**
     * Nothing is bound when context is null. Otherwise the spinner gets a new adapter over the
     * given list on each emission.
     */
    private fun displayUsers(availableUsers: List<AvailableUserForAppointment>) {
        context?.let {
            val adapter = AvailableUsersAdapter(it, availableUsers)
            val spinner = requireView().findViewById<AppCompatSpinner>(R.id.spinner_select_user)
            spinner.adapter = adapter
        }
    }

    private fun selectUser() {
        val spinner = requireView().findViewById<AppCompatSpinner>(R.id.spinner_select_user)
        // The safe cast yields null when nothing is selected, for example before any adapter is
        // set, and then Select does nothing.
        val selectedUser = spinner.selectedItem as? AvailableUserForAppointment

        context?.let { ctx ->
            selectedUser?.let {
                // The dialog is dismissed first. The id is held as a string and parsed to Int for
                // CreateAppointmentActivity.newInstance.
                dismiss()
                startActivity(CreateAppointmentActivity
                    .newInstance(ctx, Integer.parseInt(it.id), it.name))
            }
        }
    }
}
