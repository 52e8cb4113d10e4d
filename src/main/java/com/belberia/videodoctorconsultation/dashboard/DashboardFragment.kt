/*
 * Shows a calendar of the current month with days that have appointments marked, plus a list of
 * the appointments for the chosen day. On each resume the fragment asks DashboardViewModel to
 * reload. The groupedAppointments observer then marks the days and, on its first emission only,
 * fills the list for the decorator's selected date. After that, tapping a day updates the shared
 * CurrentDayViewDecorator and repopulates the list from the cached map. The user observer triggers
 * loading of the doctor data, and liveDataEvent drives the progress bar and toast messages.
 */
package com.belberia.videodoctorconsultation.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.appointments.adapters.AppointmentAdapter
import com.belberia.videodoctorconsultation.common.base.fragment.BaseFragment
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.exts.toCalendar
import com.belberia.videodoctorconsultation.common.exts.toCalendarDay
import com.belberia.videodoctorconsultation.common.exts.toDate
import com.belberia.videodoctorconsultation.common.exts.to_DD_MM_YYYY
import com.belberia.videodoctorconsultation.common.views.CurrentDayViewDecorator
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.viewmodels.DashboardViewModel
import com.belberia.videodoctorconsultation.viewmodels.DoctorProfileLoadedEvent
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import java.util.Calendar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class DashboardFragment : BaseFragment() {

    private val viewModel: DashboardViewModel by viewModel()
    private val curentDayDecorator: CurrentDayViewDecorator by inject()
    private val appContext: Context by inject()

    /**
     * appContext is resolved from Koin here, while the fragment is being constructed, because this
     * initializer reads it.
     */
    private val appointmentsAdapter = AppointmentAdapter(appContext)

    /**
     * This is a fragment field, not tied to the view. It stays true if the view is recreated, so
     * the automatic list fill runs once per fragment instance.
     */
    private var initialDataLoad = false


    /**
     * The same instance is detached and reattached around programmatic selection in the
     * groupedAppointments observer.
     */
    private val onDateChangedListener = object : OnDateSelectedListener {
        override fun onDateSelected(
            widget: MaterialCalendarView,
            date: CalendarDay,
            selected: Boolean
        ) {
            // The decorator's selectedDate must be updated before loadDataByDay, because
            // displayNoDatesLabel formats that date into the empty-state text.
            curentDayDecorator.selectedDate = date.toDate().toCalendar()
            // The decorators are redrawn so the current-day highlight moves to the tapped day.
            requireView().findViewById<MaterialCalendarView>(R.id.calendarView).invalidateDecorators()

            loadDataByDay(date)

            // Only days that have appointments stay marked as selected
            val hasDatesForSelected = viewModel.groupedAppointments.value?.containsKey(date) ?: false
            // In multiple-selection mode a tap toggles the day. Calling setDateSelected here
            // restores the rule: a tapped appointment day that was toggled off is selected again,
            // and a tapped empty day ends up unselected.
            requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setDateSelected(date, hasDatesForSelected)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCalendar()
        limitCalendarToCurrentMonth()
        initRecyclerView()
        initListeners()
        // Observers are registered last, so the calendar, its limits, the adapter and the listener
        // already exist when data arrives.
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, not only the first, so returning to the dashboard
        // refreshes the marked days.
        viewModel.loadDashboardData()
    }

    private fun initCalendar() {
        // Multiple selection lets every day with appointments appear selected at once.
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).addDecorator(curentDayDecorator)
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_appointments).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_appointments).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_appointments).adapter = appointmentsAdapter
    }

    private fun initListeners() {
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setOnDateChangedListener(onDateChangedListener)
    }

    private fun initViewModel() {
        // Only the events listed here are handled; any other event type is ignored.
        viewModel.liveDataEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProgressEvent -> showProgress(true)
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }
                is DoctorProfileLoadedEvent -> {
                    // A toast is shown when DoctorProfileLoadedEvent is received; the event
                    // carries no data that this fragment reads.
                    displayEmptyDoctorProfileMessage()
                }
            }
        })

        viewModel.groupedAppointments.observe(viewLifecycleOwner, Observer {
            // Progress is hidden for both null and non-null results.
            showProgress(false)
            if (it != null) {
                // Listener is detached so marking the dates does not trigger it
                requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setOnDateChangedListener(null)
                setDates(it)
                requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setOnDateChangedListener(onDateChangedListener)
            } else {
                displayNoDatesLabel()

            }

            if (!initialDataLoad) {
                initialDataLoad = true
                loadAppointmentsForSelectedDay()
            }
        })

        viewModel.user.observe(viewLifecycleOwner, Observer {
            // Doctor data is requested only after a non-null user is available.
            if (it != null) {
                viewModel.loadMyDoctorData()
            }
        })
    }

    /**
     * The label and the list are shown inversely: visible=true shows the label and hides the list.
     * INVISIBLE keeps their layout space, so the calendar does not shift.
     */
    private fun displayNoDatesLabel(visible: Boolean = true) {
        val curentDate = curentDayDecorator.selectedDate.time.to_DD_MM_YYYY()
        val emptyText = String.format(getString(R.string.dashboard_no_appointment_for), curentDate)
        requireView().findViewById<TextView>(R.id.textView_empty).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<TextView>(R.id.textView_empty).text = emptyText
        requireView().findViewById<RecyclerView>(R.id.recyclerview_appointments).visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Each day in the map is marked as selected; days marked earlier are never cleared here.
     */
    private fun setDates(appointments: Map<CalendarDay, List<Appointment>>?) {
        if (appointments != null) {
            displayNoDatesLabel(false)
            appointments.forEach {
                requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setDateSelected(it.key, true)
            }
        } else { // No data on  dates
            displayNoDatesLabel()

        }
    }

    private fun showProgress(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun displayGenericError() {
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    /**
     * For a day with no appointments, only the visibility changes and the adapter keeps its
     * previous items. For a day with appointments, the adapter contents are replaced with that
     * day's list.
     */
    private fun loadDataByDay(date: CalendarDay) {
        val selectedDayHasAppoinments = viewModel.groupedAppointments.value?.containsKey(date) ?: false
        displayNoDatesLabel(!selectedDayHasAppoinments)

        if (selectedDayHasAppoinments) {
            val appointmentsList = viewModel.groupedAppointments.value?.get(date)
            appointmentsAdapter.removeAll()
            appointmentsAdapter.insert(appointmentsList)
        }
    }

    /**
     * This converts the decorator's java.util.Date into the CalendarDay key used by the grouped
     * map.
     */
    private fun loadAppointmentsForSelectedDay() {
        val selectedDate = curentDayDecorator.selectedDate.time
        loadDataByDay(selectedDate.toCalendarDay())
    }

    private fun displayEmptyDoctorProfileMessage() {
        showToastMessage(R.string.dashboard_empty_doctor_profile)
    }

    private fun limitCalendarToCurrentMonth() {
        val minimumDate = Calendar.getInstance()
        // For a Gregorian calendar the actual minimum is day 1. The year and month stay at today's
        // values.
        minimumDate.set(Calendar.DAY_OF_MONTH, minimumDate.getActualMinimum(Calendar.DATE))

        val maximumDate = Calendar.getInstance()
        // getActualMaximum follows the month length, so a 30-day month gives day 30 and February
        // in a leap year gives day 29.
        maximumDate.set(Calendar.DAY_OF_MONTH, maximumDate.getActualMaximum(Calendar.DATE))

        val min = LocalDate.of(
            minimumDate.get(Calendar.YEAR),
            1 + minimumDate.get(Calendar.MONTH),
            minimumDate.get(Calendar.DAY_OF_MONTH)
        )
        val max = LocalDate.of(
            maximumDate.get(Calendar.YEAR),
            1 + maximumDate.get(Calendar.MONTH),
            maximumDate.get(Calendar.DAY_OF_MONTH)
        )
        // Both limits are applied in one state edit, so the user cannot page outside the current
        // month.
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).state().edit()
            .setMinimumDate(CalendarDay.from(min))
            .setMaximumDate(CalendarDay.from(max))
            .commit()
    }

}
