/*
 * Shows a paged list of doctors on top of BaseDataListFragment. loadData asks the view model for a
 * page. The doctors LiveData observer then hides the progress indicator, turns load-more on or off
 * from canLoadNextPage, and hands each emitted list to the adapter. A load-more request waits
 * briefly before loading. A reload empties both the adapter and the view model's doctor data
 * before loading again, so fresh rows do not mix with old ones.
 */
package com.belberia.videodoctorconsultation.doctors

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.base.fragment.BaseDataListFragment
import com.belberia.videodoctorconsultation.doctors.adapters.DoctorsAdapter
import com.belberia.videodoctorconsultation.model.Doctor
import com.belberia.videodoctorconsultation.viewmodels.DoctorsViewModel

import kotlin.reflect.KClass

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DoctorsFragment : BaseDataListFragment<Doctor, DoctorsViewModel>() {

    /**
     * Tells the base class which view model type to obtain for viewModel.
     */
    override val viewModelClass: KClass<DoctorsViewModel> = DoctorsViewModel::class

    //---------------------------------------------------------------------------------------------
    //region Properties
    //---------------------------------------------------------------------------------------------
    var listAdapter = DoctorsAdapter()
    //---------------------------------------------------------------------------------------------
    //endregion Properties
    //---------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------
    //region Inherited
    //---------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribes after the base setup, once per created view.
        listenLiveData()
    }

    override fun loadData() {
        viewModel.loadDoctors()
    }
    //---------------------------------------------------------------------------------------------
    //endregion Inherited
    //---------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------
    //region LiveData
    //---------------------------------------------------------------------------------------------
    private fun listenLiveData() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not collect duplicate observers.
        viewModel.doctors.observe(viewLifecycleOwner, Observer {
            showProgress(false)
            // The view model's paging flag decides whether the list keeps offering more items
            // after this batch.
            enableDisableLoadMore(viewModel.canLoadNextPage)
            listAdapter.insert(it)
        })
    }
    //---------------------------------------------------------------------------------------------
    //endregion LiveData
    //---------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------
    //region ListAdapter
    //---------------------------------------------------------------------------------------------
    override fun initListAdapter() {
        // Uses view!!, which throws if called before onViewCreated or after the view is destroyed.
        view!!.findViewById<UltimateRecyclerView>(R.id.recyclerview_base_data_list).setAdapter(listAdapter)
    }

    /**
     * Both arguments are ignored; paging position is left to the view model.
     */
    override fun invokedLoadMore(itemsCount: Int, maxLastVisiblePosition: Int) {
        loadMoreInvoke()
    }

    private fun loadMoreInvoke() {
        // The coroutine belongs to the view's lifecycle scope, so a pending load is cancelled if
        // the view goes away during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 400 ms before requesting the next page.
            delay(400)
            loadData()
        }
    }

    override fun invokedReloadDataFromStart() {
        // Clears the adapter and the view model's data before loadData, so the new request does
        // not append to stale rows.
        listAdapter.removeAll()
        viewModel.clearDoctorsData()
        loadData()
    }
    //---------------------------------------------------------------------------------------------
    //endregion ListAdapter
    //---------------------------------------------------------------------------------------------
}
