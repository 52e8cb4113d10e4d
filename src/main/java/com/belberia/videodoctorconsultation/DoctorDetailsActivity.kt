/*
 * Shows one doctor's details, loaded by the doctor id passed in the launch intent. A data-binding
 * layout is tied to a Koin-provided view model. Events from the view model toggle a progress
 * indicator or show an error toast. The contact action opens a chat with the loaded doctor.
 * onCreate assigns the binding before calling initViewModel, because the observer's showProgress
 * writes to binding.progress.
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
import com.belberia.videodoctorconsultation.common.exts.getFormattedName
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.databinding.ActivityDoctorDetailsBinding
import com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsLoadedEvent
import com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DoctorDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent, with the id stored under EXTRA_DOCTOR_ID so that onCreate can
         * read it back.
         */
        fun newInstance(context: Context, doctorId: Int): Intent {
            val intent = Intent(context, DoctorDetailsActivity::class.java)
            intent.putExtra(EXTRA_DOCTOR_ID, doctorId)
            return intent
        }

        const val EXTRA_DOCTOR_ID = "doctor_id"
    }

    private lateinit var binding: ActivityDoctorDetailsBinding

    /**
     * Resolved through Koin on first access, which happens when onCreate hands it to the binding.
     */
    private val viewModel by lazy { getViewModel<DoctorDetailsViewModel>() }

    private val clickHandler = object : DoctorDetailsClickHandlers {
        override fun onClickContactDoctorFired() {
            displayChatWithDoctor()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDoctorDetailsBinding.inflate(layoutInflater)
        binding.apply {
            viewModel = this@DoctorDetailsActivity.viewModel
            lifecycleOwner = this@DoctorDetailsActivity
            // The layout calls back into this handler, which routes contact taps to
            // displayChatWithDoctor.
            clickHandlers = clickHandler
        }
        setContentView(binding.root)

        setupAppBar()
        initViewModel()

        // Extract required information from activity params
        val doctorId = intent.getIntExtra(EXTRA_DOCTOR_ID, 0)

        // A missing extra falls back to 0, and that value is still passed to the load unchanged.
        viewModel.loadDoctorDetails(doctorId)
    }

    private fun setupAppBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarMain))

        val imgBack: AppCompatImageView = findViewById(R.id.imageBack)
        imgBack.visibility = View.VISIBLE

        imgBack.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.toolbar_title).setText(R.string.doctor_details_title)
    }

    private fun initViewModel() {
        // A ProgressEvent shows the indicator, while both the error and the loaded events hide it
        // again.
        viewModel.liveDataEvent.observe(this, Observer { event ->
            when (event) {
                is ProgressEvent -> showProgress(true)
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }
                is DoctorDetailsLoadedEvent -> showProgress(false)
            }
        })
    }

    private fun showProgress(visible: Boolean) {
        // INVISIBLE hides the indicator but keeps its layout space, so surrounding views do not
        // shift.
        binding.progress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    private fun displayChatWithDoctor() {
        // Does nothing while the doctor value is still null, so a tap before loading finishes is
        // ignored.
        viewModel.doctor.value?.let {
            val doctorName = it.getFormattedName()
            // The chat gets the current user's id from UserHolder and the doctor's user_id, not
            // the doctor id used for loading.
            val intent = ChatActivity.newInstance(
                this, UserHolder.id, it.user_id, doctorName
            )
            startActivity(intent)
        }
    }
}
