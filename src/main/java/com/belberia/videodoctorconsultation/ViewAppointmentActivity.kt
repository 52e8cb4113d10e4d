/*
 * Shows one appointment's details and lets the user edit it or join its video call. The
 * appointment is identified by an integer id taken from the launching intent. onCreate binds the
 * layout to the view model, reads the id, sets up the toolbar, starts observing view-model events
 * and then asks the view model to load the appointment. Progress and error display follow those
 * events. While started, the activity listens on the default EventBus for a refresh event and
 * reloads the same id when one arrives.
 */
package com.belberia.videodoctorconsultation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.common.base.activity.BaseActivity
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.RefreshAppointmentAfterEditEvent
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.databinding.ActivityViewAppointmentBinding
import com.belberia.videodoctorconsultation.viewmodels.AppointmentDetailsLoadedEvent
import com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewAppointmentActivity : BaseActivity() {

    var appointmentId: Int = 0

    private val viewModel: ViewAppointmentViewModel by viewModel()

    private lateinit var binding: ActivityViewAppointmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAppointmentBinding.inflate(layoutInflater)
        with(binding) {
            // The layout reads its data from this view model, so it is assigned before the view is
            // set.
            viewModel = this@ViewAppointmentActivity.viewModel
        }
        // Without a lifecycle owner, bound LiveData values would not update the layout.
        binding.lifecycleOwner = this
        binding.clickHandlers = clickHandler
        val view = binding.root
        setContentView(view)

        // loadIntentData must run before loadData, or the load would use the default id 0.
        loadIntentData()
        setupAppBar()
        initViewModel()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Because the subscriber is sticky, a refresh posted while this activity was stopped is
        // delivered when it registers again here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun loadIntentData() {
        // A missing extra gives 0.
        appointmentId = intent.getIntExtra(EXTRA_APPOINTMENT_ID, 0)
    }

    private val clickHandler = object : ViewAppointmentClickHandlers {
        override fun onEditClicked() {
            // Does nothing until details have loaded, because the value is null before then.
            viewModel.appointmentDetails.value?.appointment?.let {
                startActivity(EditAppointmentActivity.newInstance(this@ViewAppointmentActivity, it))
            }
        }

        override fun onAttendClicked() {
            viewModel.appointmentDetails.value?.appointment?.let {
                val activeUserId = UserHolder.id
                // The other party is chosen by comparing the logged-in id with doctor_id: if
                // UserHolder.id is 7 and doctor_id is 7, the call targets client_id, otherwise the
                // doctor.
                val otherUserId = if (activeUserId == it.doctor_id) it.client_id else it.doctor_id
                val otherUserName =
                    if (activeUserId == it.doctor_id) it.client_name else (it.doctor_name ?: "")
                startActivity(
                    VideoActivity.newInstance(
                        this@ViewAppointmentActivity, activeUserId, otherUserId, otherUserName, it.id.toString(), it.video_id
                    )
                )
            }
        }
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

    private fun loadData() {
        viewModel.loadAppointment(appointmentId)
    }

    private fun initViewModel() {
        // A ProgressEvent shows the spinner, and both outcomes hide it. Only an error also shows a
        // toast.
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {

                is ProgressEvent -> {
                    showProgress(true)
                }

                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }

                is AppointmentDetailsLoadedEvent -> {
                    showProgress(false)
                }

            }
        })
    }

    private fun showProgress(show: Boolean) {
        // INVISIBLE keeps the spinner's layout space reserved when hidden.
        binding.progress.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    /**
     * Delivered on the main thread, so loadData can touch the view model directly. It reloads the
     * same appointmentId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRefreshAppointmentAfterEditEvent(event: RefreshAppointmentAfterEditEvent) {
        loadData()
    }

    companion object {

        const val EXTRA_APPOINTMENT_ID = "appointment_id"

        /**
         * The extra key must match the one read in loadIntentData.
         */
        fun newInstance(context: Context, appointmentId: Int): Intent {
            val intent = Intent(context, ViewAppointmentActivity::class.java)
            intent.putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
            return intent
        }

    }

}
