/*
 * Fetches dashboard and doctor-profile data from the API and exposes it to the UI through
 * LiveData, with DAOs holding the doctor profile, specialities and client focuses. Dashboard
 * appointments are grouped by start day into a map posted to groupedAppointments. The
 * doctor-profile path runs only for a cached doctor user and writes the response into the DAOs.
 */
package com.belberia.videodoctorconsultation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.common.exts.toCalendarDay
import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.SpecialitiesDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.model.ClientFocus
import com.belberia.videodoctorconsultation.model.Speciality
import com.belberia.videodoctorconsultation.model.USER_ROLE_DOCTOR
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.model.response.MyDoctorProfileResponse
import com.belberia.videodoctorconsultation.service.ApiService
import com.prolificinteractive.materialcalendarview.CalendarDay

class DashboardViewModel constructor(
    var userDao: UserDao,
    var api: ApiService,
    var myDoctorProfileDao: MyDoctorProfileDao,
    var specialityDao: SpecialitiesDao,
    var clientFocusDao: ClientFocusDao
) : BaseViewModel() {

    /**
     * Read from the local user store; loadMyDoctorData checks its current value, so nothing is
     * fetched until it holds a doctor user.
     */
    val user: LiveData<User> = userDao.get()
    /**
     * Keyed by start day; each list keeps appointments in the order the response gave them.
     */
    private var _groupedAppointments = MutableLiveData<Map<CalendarDay, List<Appointment>>>()
    var groupedAppointments: LiveData<Map<CalendarDay, List<Appointment>>> = _groupedAppointments

    //
    // FUNCTIONS
    //
    fun loadDashboardData() {
        suspendedCall {
            liveDataEvent.postValue(ProgressEvent())
            val response = api.dashboard()

            val data = response.data

            // A null data or null appointments list posts nothing, so observers keep the previous
            // grouping.
            data?.let {
                data.appointments?.apply {
                    // Group appointments by the day they start on
                    val groups = mutableMapOf<CalendarDay, MutableList<Appointment>>()
                    // For example, three appointments where two start on the same day give a map
                    // with two keys, one holding a two-item list.
                    forEach {
                        it.start_date.toCalendarDay().let { day ->
                            if (!groups.containsKey(day))
                                groups.put(day, mutableListOf())
                            groups[day]?.add(it)
                        }
                    }
                    _groupedAppointments.postValue(groups)
                }
            }
        }
    }

    /**
     * Load doctor profile
     */
    fun loadMyDoctorData() {
        // The role check uses the user value already held by the LiveData, not a fresh load.
        if (USER_ROLE_DOCTOR != user.value?.role) return

        suspendedCall {
            val response = api.myDoctorProfile()

            val data = response.data
            saveMyDoctorProfile(data)
        }
    }

    protected suspend fun saveMyDoctorProfile(profileResponse: MyDoctorProfileResponse?) {

        // A null response writes nothing and posts no event.
        profileResponse?.let {

            // The elvis branch runs when this let block yields null, which includes a response
            // without a doctor; in that case DoctorProfileLoadedEvent is posted.
            it.doctor?.let { doctorProfile ->
                myDoctorProfileDao.insert(doctorProfile)
            } ?: kotlin.run {
                liveDataEvent.postValue(DoctorProfileLoadedEvent())
            }

            // Each list replaces its stored table as a whole, keeping only id and title; a null
            // list leaves the stored rows unchanged. Inside map, it is the list item, not the
            // profile.
            it.all_specialities?.apply {
                specialityDao.deleteOldInsertNew(map {
                    Speciality(
                        it.id,
                        it.title
                    )
                })
            }
            it.client_focuses?.apply {
                clientFocusDao.deleteOldInsertNew(map {
                    ClientFocus(
                        it.id,
                        it.title
                    )
                })
            }
        }
    }

}
