package com.belberia.videodoctorconsultation.appointments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.appointments.adapters.AppointmentAdapter
import com.belberia.videodoctorconsultation.common.base.fragment.BaseDataListFragment
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.RefreshAppointmentAfterEditEvent
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.viewmodels.AppointmentsLoadedEvent
import com.belberia.videodoctorconsultation.viewmodels.AppointmentsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import android.content.Context

class AppointmentsFragment : BaseDataListFragment<Appointment, AppointmentsViewModel>() {

    override val viewModelClass = AppointmentsViewModel::class
    private val appContext: Context by inject()
    private val listAdapter = AppointmentAdapter(appContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenLiveData()
        initViews()

        val fabCreateNewAppointment = view.findViewById<FloatingActionButton>(R.id.fab_create_item)
        fabCreateNewAppointment?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { _ ->
                createNewAppointment()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        viewModel.loadAppointments()
    }

    private fun listenLiveData() {
        viewModel.appointments.observe(viewLifecycleOwner, Observer {
            showProgress(false)
            enableDisableLoadMore(viewModel.canLoadNextPage)
            listAdapter.insert(it)
        })

        viewModel.liveDataEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProgressEvent -> {
                    enableDisableLoadMore(false)
                    showProgress(true)
                }
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }
                is AppointmentsLoadedEvent -> {
                    displayNoDataError(viewModel.appointments.value?.isEmpty() == true)
                }
            }
        })
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshAppointmentAfterEditEvent(event: RefreshAppointmentAfterEditEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        invokedReloadDataFromStart()
    }

    private fun createNewAppointment() {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("SelectAppointmentUserDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        val fragment = SelectAppointmentUserDialog()
        fragment.show(ft, "SelectAppointmentUserDialog")
    }

    override fun initListAdapter() {
        requireView().findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list)
            .setItemViewCacheSize(listAdapter.additionalItems)
        requireView().findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list)
            .setAdapter(listAdapter)
    }

    override fun invokedLoadMore(itemsCount: Int, maxLastVisiblePosition: Int) {
        loadMoreInvoke()
    }

    private fun loadMoreInvoke() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(400)
            loadData()
        }
    }

    override fun invokedReloadDataFromStart() {
        listAdapter.removeAll()
        viewModel.clearAppointmentData()
        loadData()
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.textView_empty).text = getString(R.string.no_appointments_available)
    }
}
