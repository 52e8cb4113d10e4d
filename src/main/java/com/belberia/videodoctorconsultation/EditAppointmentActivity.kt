/*
 * Lets the user edit an appointment passed in through the launching intent, then save it with or
 * without sending an email. onCreate binds the layout to the view model and click handlers, reads
 * the appointment and asks the view model to load it. If there is no appointment, the screen
 * closes. The start and end dates live in the view model and change through a date-time picker.
 * Saving validates the input, turns the form values into strings and hands them to the view model,
 * whose events drive the progress indicator, the error dialogs and a sticky refresh event after a
 * successful update.
 */
package com.belberia.videodoctorconsultation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.belberia.videodoctorconsultation.common.base.activity.BaseActivity
import com.belberia.videodoctorconsultation.common.dialog.DateTimePickerManager
import com.belberia.videodoctorconsultation.common.dialog.GenericDialogManager
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.RefreshAppointmentAfterEditEvent
import com.belberia.videodoctorconsultation.common.exts.toAppointmentShortDate
import com.belberia.videodoctorconsultation.common.exts.toCalendar
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.common.model.getErrorList
import com.belberia.videodoctorconsultation.databinding.ActivityEditAppointmentBinding
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.model.EditAppointmentSaveTypes
import com.belberia.videodoctorconsultation.model.PaymentTypes
import com.belberia.videodoctorconsultation.viewmodels.AppointmentDetailsLoadedEvent
import com.belberia.videodoctorconsultation.viewmodels.AppointmentUpdatedEvent
import com.belberia.videodoctorconsultation.viewmodels.EditAppointmentViewModel

import java.lang.ref.WeakReference
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditAppointmentActivity : BaseActivity() {

    private lateinit var binding: ActivityEditAppointmentBinding
    /**
     * Resolved lazily through Koin on first access, which happens in onCreate when it is bound to
     * the layout.
     */
    internal val viewModel: EditAppointmentViewModel by viewModel()
    /**
     * Stays null when the intent extra is missing or is not an Appointment, and loadData then
     * closes the screen.
     */
    var appointment: Appointment? = null

    /**
     * Bound to the layout as clickHandlers; both save actions go through trySave, so validation
     * runs before every save.
     */
    private val clickHandler = object : EditAppointmentClickHandlers {

        override fun onSaveOnlyClicked() {
            trySave(EditAppointmentSaveTypes.SAVE_ONLY)
        }
        override fun onSaveAndSendEmailClicked() {
            trySave(EditAppointmentSaveTypes.SAVE_AND_SEND_EMAIL)
        }

        override fun onStartDateClicked() {
            // Nothing opens while the view model has no start date; the date callback and the time
            // callback both overwrite startDate with the picked value.
            viewModel.startDate.value?.let { dateValue ->
                DateTimePickerManager.displayDateTimePicker(dateValue.toCalendar(), fragmentManager,
                    dateSetHandler = { viewModel.startDate.value = it },
                    timeSetHandler = { viewModel.startDate.value = it }
                )
            }
        }

        override fun onEndDateClicked() {
            // Mirrors onStartDateClicked but reads and writes endDate.
            viewModel.endDate.value?.let { dateValue ->
                DateTimePickerManager.displayDateTimePicker(dateValue.toCalendar(), fragmentManager,
                    dateSetHandler = { viewModel.endDate.value = it },
                    timeSetHandler = { viewModel.endDate.value = it }
                )
            }
        }
    }

    companion object {
        const val EXTRA_APPOINTMENT = "appointment"

        /**
         * The appointment is stored under EXTRA_APPOINTMENT and read back with
         * getSerializableExtra in loadIntentData.
         */
        fun newInstance(context: Context, appointment: Appointment): Intent {
            return Intent(context, EditAppointmentActivity::class.java).apply {
                putExtra(EXTRA_APPOINTMENT, appointment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAppointmentBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.clickHandlers = clickHandler
        setContentView(binding.root)

        // The appointment must be read before loadData uses it, and the observer is registered
        // before loading starts.
        loadIntentData()
        setupAppBar()
        initViewModel()
        loadData()
    }

    private fun loadIntentData() {
        // The as? cast yields null instead of throwing when the extra is absent or of another
        // type.
        appointment = intent.getSerializableExtra(EXTRA_APPOINTMENT) as? Appointment
    }

    private fun setupAppBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarMain))
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.appointments_title)

        val imageBack = findViewById<AppCompatImageView>(R.id.imageBack)
        imageBack.visibility = View.VISIBLE
        imageBack.setOnClickListener {
            finish()
        }
    }

    // Loads the appointment, or closes the screen when there is none
    private fun loadData() {
        appointment?.let {
            viewModel.loadAppointment(it)
        } ?: finish()
    }

    private fun initViewModel() {
        // ProgressEvent shows the indicator and every other listed event hides it; event types not
        // matched here are ignored.
        viewModel.liveDataEvent.observe(this, Observer {
            when (it) {
                is ProgressEvent -> showProgress(show = true)
                is ErrorEvent<*> -> {
                    showProgress(show = false)
                    displayErrorList(it.error)
                }
                is AppointmentDetailsLoadedEvent -> {
                    showProgress(show = false)
                }
                is AppointmentUpdatedEvent -> {
                    showProgress(show = false)
                    showToastMessage(R.string.edit_appointment_saved_changed)
                    // Posted sticky, so a subscriber that registers after this point still
                    // receives the refresh request.
                    EventBus.getDefault().postSticky(RefreshAppointmentAfterEditEvent())
                }
            }
        })
    }

    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    /**
     * An error that is not a GenericError, or that yields an empty list, falls back to the generic
     * toast.
     */
    private fun displayErrorList(error: Any?) {
        val listErrors = ArrayList<String>()
        (error as? GenericError)?.let { listErrors.addAll(it.getErrorList()) }

        if (listErrors.size > 0) GenericDialogManager.displayErrorDialog(listErrors, WeakReference(this), false)
        else displayGenericError()
    }

    /**
     * Returns without saving when validation fails, since isInputValid has already shown the
     * errors. All values go to the view model as strings.
     */
    internal fun trySave(saveType: EditAppointmentSaveTypes) {
        if (!isInputValid()) return
        hideKeyboard()

        // Falls back to 0 when there is no appointment.
        val appointmentId =  appointment?.id ?: 0
        val message = findViewById<AppCompatEditText>(R.id.input_message).text.toString()
        val messageForDoc = findViewById<AppCompatEditText>(R.id.input_notes).text.toString()
        val socialSecurityNumber = findViewById<EditText>(R.id.input_soc_sec_num).text.toString()
        // The empty-string fallback is reached only if a date is null, which isInputValid rejects
        // before this point.
        val startDate = viewModel.startDate.value?.toAppointmentShortDate() ?: ""
        val endDate = viewModel.endDate.value?.toAppointmentShortDate() ?: ""
        // Always sends the social security number payment type, whatever the form holds.
        val paymentType = PaymentTypes.SOCIAL_SECURITY_NUMBER.toString()
        // A checked box is sent as "1" and an unchecked one as "0".
        val isDone = if (findViewById<CheckBox>(R.id.checkbox_is_done).isChecked) "1" else "0"

        viewModel.saveEditedAppointment(appointmentId, message, startDate, endDate, paymentType, messageForDoc,
            socialSecurityNumber, isDone, saveType.toString())
    }

    // Returns true when there are no input errors; otherwise shows them in a dialog
    private fun isInputValid(): Boolean {
        // Every problem is collected first, so the user sees all of them together in a single
        // dialog.
        val listErrors = ArrayList<String>()

        if (viewModel.startDate.value == null) {
            // Each entry is the field's label lowercased with the device locale.
            listErrors.add(getString(R.string.edit_appointment_start_date).toLowerCase(Locale.getDefault()))
        }

        if (viewModel.endDate.value == null) {
            listErrors.add(getString(R.string.edit_appointment_end_date).toLowerCase(Locale.getDefault()))
        }

        val startDate = viewModel.startDate.value
        val endDate = viewModel.endDate.value
        // Compared only when both dates are set; an end equal to the start passes, while an end
        // one minute before the start adds the error.
        if (startDate != null && endDate != null && startDate > endDate) {
            listErrors.add(getString(R.string.edit_appointment_end_before_start_error).toLowerCase(Locale.getDefault()))
        }

        // A message of only spaces counts as missing; a null text adds no error.
        findViewById<AppCompatEditText>(R.id.input_message).text?.let {
            if (it.trim().isEmpty()) {
                listErrors.add(getString(R.string.edit_appointment_message).toLowerCase(Locale.getDefault()))
            }
        }

        if (listErrors.size > 0) {
            GenericDialogManager.displayErrorDialog(listErrors, WeakReference(this))
        }

        return listErrors.size == 0
    }
}
