/*
 * Hosts the five main tabs and swaps one fragment into R.id.main_container for whichever tab is
 * selected, setting the toolbar title to match. onCreate sets up the tabs, then the view model
 * observer, then EventBus registration, then sends the push token. The unread chat count is read
 * from Remember storage and shown as a badge on the messages tab on resume and whenever a
 * notification or chat message event arrives. An unauthorized event drops the socket and deletes
 * the user, and a DeletedUserData from the view model sends the app to a fresh login task.
 */
package com.belberia.videodoctorconsultation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.belberia.videodoctorconsultation.appointments.AppointmentsFragment
import com.belberia.videodoctorconsultation.appointments.MessagesFragment
import com.belberia.videodoctorconsultation.common.base.activity.BaseSocketActivity
import com.belberia.videodoctorconsultation.common.events.NotificationReceivedEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.PickedPhotoEvent
import com.belberia.videodoctorconsultation.common.events.eventbus.ReceivedChatMessage
import com.belberia.videodoctorconsultation.common.events.eventbus.UnauthorizedEvent
import com.belberia.videodoctorconsultation.dashboard.DashboardFragment
import com.belberia.videodoctorconsultation.doctors.DoctorsFragment
import com.belberia.videodoctorconsultation.myprofile.MyProfileContainerFragment
import com.belberia.videodoctorconsultation.viewmodels.DeletedUserData
import com.belberia.videodoctorconsultation.viewmodels.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.tumblr.remember.Remember
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home of the signed in user: the dashboard, appointments, doctors, messages and my profile tabs
 */
class MainActivity : BaseSocketActivity() {

    private val viewModel: MainViewModel by viewModel()

    /**
     * Order matters: each index is a tab position, matched by the when in displayTab and by
     * getTabAt(3) for the messages badge.
     */
    private val tabTitles = intArrayOf(
        R.string.main_tab_dashboard,
        R.string.main_tab_appointments,
        R.string.main_tab_doctors,
        R.string.main_tab_messages,
        R.string.main_tab_my_profile
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarMain))
        initTabs()
        initViewModel()
        // Registered for the whole life of the screen: a 401 signs out from any screen above it
        EventBus.getDefault().register(this)
        viewModel.sendPushTokenToBackend()
    }

    // The count may have changed on the screens above (a chat reads its messages)
    override fun onResume() {
        super.onResume()
        loadUnreadMessagesCount()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initTabs() {
        val tabs = findViewById<TabLayout>(R.id.main_tabs)
        // Tabs are added unselected; had tab 0 been selected automatically here, the select()
        // below would count as a reselection, which displays nothing.
        tabTitles.forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = displayTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Tapping the current tab again does nothing, so its fragment is not rebuilt.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.getTabAt(0)?.select()
    }

    private fun displayTab(position: Int) {
        findViewById<TextView>(R.id.toolbar_title).setText(tabTitles[position])
        // A new fragment is built on every switch, so the previous tab's fragment and its state
        // are replaced; any position past 3 falls to the profile container.
        val fragment = when (position) {
            0 -> DashboardFragment()
            1 -> AppointmentsFragment()
            2 -> DoctorsFragment()
            3 -> MessagesFragment()
            else -> MyProfileContainerFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
    }

    private fun initViewModel() {
        viewModel.liveDataEvent.observe(this, Observer {
            // Other events on this LiveData are ignored here.
            if (it is DeletedUserData) openLoginScreen()
        })
    }

    fun loadUnreadMessagesCount() {
        // A missing key reads as 0; for example, a stored 4 shows a badge of 4 on the messages
        // tab, while 0 or less removes the badge.
        val count = Remember.getInt("unread_chat_messages", 0)
        findViewById<TabLayout>(R.id.main_tabs).getTabAt(3)?.apply {
            if (count > 0) orCreateBadge.number = count else removeBadge()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnauthorizedEvent(event: UnauthorizedEvent) {
        // The socket is disconnected before the user is deleted; leaving this screen is left to
        // the DeletedUserData observer in initViewModel.
        socketViewModel.disconnectFromSocket()
        viewModel.deleteUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationReceivedEvent(event: NotificationReceivedEvent) {
        loadUnreadMessagesCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedChatMessage(event: ReceivedChatMessage) {
        loadUnreadMessagesCount()
    }

    // The photo cropper is started with this activity: its result goes on to the profile screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // A cancelled or null result posts nothing; the sticky post keeps the event for a
            // subscriber that registers after this call.
            CropImage.getActivityResult(data)?.let { EventBus.getDefault().postSticky(PickedPhotoEvent(it)) }
        }
    }

    private fun openLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // Clearing the task removes this screen and everything beneath it, so Back cannot
            // return to the signed-in tabs.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }
}
