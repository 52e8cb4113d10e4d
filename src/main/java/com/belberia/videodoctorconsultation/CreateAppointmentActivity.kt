/*
 * Lets the user book an appointment with the person whose id and name arrive as intent extras.
 * onCreate binds the layout to CreateAppointmentViewModel and to the click handler object, reads
 * the extras, titles the toolbar and then observes the view model's event stream. The date fields
 * open a date-time picker that writes straight back into the view model's LiveData. Saving checks
 * those LiveData values locally, then passes formatted strings to createAppointment. The events
 * that come back drive the progress indicator and error dialogs, and on success they post a sticky
 * refresh event and close the screen.
 */
package com.belberia.videodoctorconsultation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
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
import com.belberia.videodoctorconsultation.databinding.ActivityCreateAppointmentBinding
import com.belberia.videodoctorconsultation.model.PaymentTypes
import com.belberia.videodoctorconsultation.viewmodels.AppointmentCreatedEvent
import com.belberia.videodoctorconsultation.viewmodels.AppointmentDetailsLoadedEvent
import com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Screen for creating an appointment for the user passed in the intent extras.
 */
class CreateAppointmentActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateAppointmentBinding

    internal val viewModel: CreateAppointmentViewModel by viewModel()
    /**
     * Taken from EXTRA_USER_ID and sent to createAppointment as doctorId; 0 when the extra is
     * absent.
     */
    private var userId: Int = 0
    private var userName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAppointmentBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.clickHandlers = clickHandler
        setContentView(binding.root)
        // Must run before setupAppBar, because the toolbar title is formatted from userName.
        loadIntentData()
        setupAppBar()
        initViewModel()
    }

    /**
     * Property initializers run at construction, so this object already exists when onCreate
     * assigns it to the binding.
     */
    private val clickHandler = object : CreateAppointmentClickHandlers {
        override fun onSaveClicked() {
            trySave()
        }

        override fun onStartDateClicked() {
            // The picker opens only when a start date is already set; with a null value the tap
            // does nothing. Both the date and the time callbacks overwrite the same LiveData.
            viewModel.startDate.value?.let { shortDate ->
                DateTimePickerManager.displayDateTimePicker(
                    date = shortDate.toCalendar(),
                    fragmentManager = fragmentManager,
                    dateSetHandler = { date -> viewModel.startDate.value = date },
                    timeSetHandler = { dateTime ->
                        viewModel.startDate.value = dateTime
                    }
                )
            }
        }

        override fun onEndDateClicked() {
            // Same flow as the start date, writing into endDate instead.
            viewModel.endDate.value?.let { shortDate ->
                DateTimePickerManager.displayDateTimePicker(
                    date = shortDate.toCalendar(),
                    fragmentManager = fragmentManager,
                    dateSetHandler = { date -> viewModel.endDate.value = date },
                    timeSetHandler = { dateTime ->
                        viewModel.endDate.value = dateTime
                    }
                )
            }
        }
    }

    private fun loadIntentData() {
        userId = intent.getIntExtra(EXTRA_USER_ID, 0)
        userName = intent.getStringExtra(EXTRA_USER_NAME) ?: ""
    }

    private fun setupAppBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbarMain)
        setSupportActionBar(toolbar)
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = String.format(
            getString(R.string.create_appointment_title_format), userName)
        val back = findViewById<AppCompatImageView>(R.id.imageBack)
        back.visibility = View.VISIBLE
        back.setOnClickListener {
            finish()
        }
    }

    private fun initViewModel() {
        // Observed with this activity as lifecycle owner, so events are delivered only while the
        // screen is active. Every branch except ProgressEvent hides the spinner.
        viewModel.liveDataEvent.observe(this, { event ->
            when (event) {
                is ProgressEvent -> {
                    showProgress(true)
                }
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayErrorList(event.error)
                }
                is AppointmentDetailsLoadedEvent -> {
                    showProgress(false)
                }
                is AppointmentCreatedEvent -> {
                    showProgress(false)
                    showToastMessage(
                        R.string.create_appointment_created
                    )
                    // Ask appointment screens to refresh their data
                    EventBus.getDefault().postSticky(RefreshAppointmentAfterEditEvent())
                    closeScreen()
                }
            }
        })
    }

    private fun showProgress(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the other views
        // do not shift.
        binding.progress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(
            R.string.general_data_fetching_failed_message
        )
    }

    private fun displayErrorList(error: Any?) {
        val list = arrayListOf<String>()
        // Only a GenericError with at least one message gets the dialog. Any other error type, or
        // an empty list, falls back to the generic toast.
        val parsed = error as? GenericError
        parsed?.let {
            list.addAll(parsed.getErrorList())
        }
        if (list.size > 0) {
            GenericDialogManager.displayErrorDialog(
                errors = list,
                activity = WeakReference(this),
                useComaSeparator = false
            )
        } else {
            displayGenericError()
        }
    }

    internal fun trySave() {
        // Nothing reaches the view model unless every check passes; isInputValid shows its own
        // dialog on failure.
        if (!isInputValid()) {
            return
        }
        hideKeyboard()
        val message = viewModel.message.value.toString()
        val notes = viewModel.notes.value?.toString() ?: ""
        val socialSecurityNum = viewModel.soc_sec_num.value?.toString() ?: ""
        // After validation both dates are non-null, so these fallbacks are not reached on this
        // path.
        val startDate = viewModel.startDate.value?.toAppointmentShortDate() ?: ""
        val endDate = viewModel.endDate.value?.toAppointmentShortDate() ?: ""
        // The payment type is fixed here and does not depend on any input.
        val paymentType = PaymentTypes.SOCIAL_SECURITY_NUMBER.toString()
        viewModel.createAppointment(
            doctorId = userId,
            message = message,
            startDate = startDate,
            endDate = endDate,
            paymentType = paymentType,
            notes = notes,
            socialSecurityNumber = socialSecurityNum)
    }

    private fun isInputValid(): Boolean {
        // Validate input fields
        val invalidFieldList = arrayListOf<String>()
        if (viewModel.startDate.value == null) {
            invalidFieldList.add(getString(R.string.edit_appointment_start_date).lowercase(
                Locale.getDefault()))
        }
        if (viewModel.endDate.value == null) {
            invalidFieldList.add(getString(R.string.edit_appointment_end_date).lowercase(
                Locale.getDefault()))
        }
        viewModel.startDate.value?.let {
            viewModel.endDate.value?.let {
                // Rejects only a start later than the end; equal times pass. For example, start
                // 10:00 with end 09:00 adds this error.
                if (viewModel.startDate.value!!.compareTo(viewModel.endDate.value!!) > 0) {
                    invalidFieldList.add(
                        getString(R.string.edit_appointment_end_before_start_error).lowercase(
                            Locale.getDefault()))
                }
            }
        }
        // Trimmed first, so a message of only spaces counts as length 0 and is reported as
        // missing.
        val messageLength = viewModel.message.value?.trim()?.toString()?.length ?: 0
        if (messageLength == 0) {
            invalidFieldList.add(getString(R.string.edit_appointment_message).lowercase(
                Locale.getDefault()))
        }
        return if (invalidFieldList.size > 0) {
            // Display error dialog showing which field is invalid
            GenericDialogManager.displayErrorDialog(
                errors = invalidFieldList,
                activity = WeakReference(this)
            )
            false
        } else {
            true
        }
    }

    private fun closeScreen() {
        // Skips a second finish call if the activity is already closing, for example after the
        // back button.
        if (isFinishing) {
            return
        }
        finish()
    }

    companion object {

        const val EXTRA_USER_ID: String = "user_id"
        const val EXTRA_USER_NAME: String = "user_name"

        /**
         * Builds the launch intent with the extra keys that loadIntentData reads.
         */
        fun newInstance(
            context: Context,
            userId: Int,
            userName: String
        ): Intent {
            val intent = Intent(context, CreateAppointmentActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_USER_NAME, userName)
            return intent
        }
    }
}
