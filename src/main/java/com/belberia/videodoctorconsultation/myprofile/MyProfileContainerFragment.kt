/*
 * Shows a tab bar above a child container and fills the container with one of two profile screens.
 * Position 0 shows MyProfileFragment, and any other position shows MyDoctorProfileFragment. The
 * tab bar is visible only when UserHolder.isDoctor() is true, so other users only ever get the
 * default first screen. The tab listener is attached in onViewCreated and detached in
 * onDestroyView. Activity results reaching this fragment are passed on to every child fragment.
 */
package com.belberia.videodoctorconsultation.myprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.base.fragment.BaseFragment
import com.belberia.videodoctorconsultation.dao.UserHolder
import com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyProfileContainerFragment : BaseFragment() {

    private val viewModel by lazy { getViewModel<MyProfileViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_profile_container, container, false)
    }

    /**
     * Both selection callbacks pass the tab position to loadTab; a null tab gives a null position,
     * which falls to the else branch there.
     */
    var tabSelectedListener: TabLayout.OnTabSelectedListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            loadTab(tab?.position)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            loadTab(tab?.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(tabSelectedListener)

        // GONE also frees the tab bar's layout space, so non-doctors see only the container.
        requireView().findViewById<TabLayout>(R.id.tabs).visibility =
            if (UserHolder.isDoctor()) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the default position 0, so MyProfileFragment is the first content shown.
        loadTab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<TabLayout>(R.id.tabs).removeOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Only 0 maps to MyProfileFragment; for example 1, or null, shows MyDoctorProfileFragment.
     */
    private fun loadTab(position: Int? = 0) {
        when(position) {
            0 -> displayFragment(MyProfileFragment())

            else -> displayFragment(MyDoctorProfileFragment())
        }
    }

    /**
     * replace drops whatever child was in the container, and each call gets a new instance, so a
     * screen does not keep its state across tab switches.
     */
    private fun displayFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, fragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that a child that started an activity receives its result through this
        // container.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
