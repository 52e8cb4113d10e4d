/*
 * Base fragment that shows a list in an UltimateRecyclerView with swipe-to-refresh, load-more
 * paging, a progress indicator and an empty-state text. onCreate resolves the view model through
 * Koin. onViewCreated then wires the recycler view, the view-model event observer and the refresh
 * listener, and onActivityCreated starts the first load. Subclasses supply the adapter, the first
 * load, paging and reload through the abstract hooks. The view model's ProgressEvent and
 * ErrorEvent drive the progress bar and the error toast.
 */
package com.belberia.videodoctorconsultation.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.events.ProgressEvent
import com.belberia.videodoctorconsultation.viewmodels.BaseViewModel

import kotlin.reflect.KClass

import kotlinx.android.synthetic.main.fragment_base_data_list.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @BaseDataListFragment is a fragment that contains recyclerview capable of loading more data when
 * scrolled to the list end.
 *
 * have view model of type VM.
 */
abstract class BaseDataListFragment<T, VM : BaseViewModel> : BaseFragment() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // This assignment runs before super.onCreate, so viewModel is set before onViewCreated and
        // onActivityCreated read it. The subclass's viewModelClass must therefore be available
        // this early.
        viewModel = getViewModel(viewModelClass)
        super.onCreate(savedInstanceState)
    }

    abstract val viewModelClass: KClass<VM>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_data_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view and its adapter are set up first, then the observer and the refresh
        // listener, so each finds its views already configured.
        initRecyclerView()
        initViewModel()
        initClickListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load starts only after onViewCreated, so the list, adapter and event observer
        // already exist when data or events arrive.
        loadData()
    }

    abstract fun loadData()

    private fun initRecyclerView() {
        recyclerview_base_data_list.setHasFixedSize(true)
        val linearLayoutManager = ScrollSmoothLineaerLayoutManager(
            activity?.applicationContext,
            LinearLayoutManager.VERTICAL,
            false,
            300
        )
        recyclerview_base_data_list.layoutManager = linearLayoutManager
        recyclerview_base_data_list.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_CLEAR_ALL)
        recyclerview_base_data_list.setLoadMoreView(R.layout.load_more_layout)
        // The listener passes itemsCount and maxLastVisiblePosition straight to invokedLoadMore,
        // which decides which page to fetch. enableDisableLoadMore turns this trigger off and on.
        recyclerview_base_data_list.setOnLoadMoreListener(UltimateRecyclerView.OnLoadMoreListener { itemsCount, maxLastVisiblePosition ->
            invokedLoadMore(itemsCount, maxLastVisiblePosition)
        })
        // This hides the textView_empty label. It is separate from the empty_view layout
        // registered with setEmptyView above.
        showHideRecyclerViewEmptyView(false)
        initListAdapter()
    }

    fun hideRecyclerViewEmptyView(){
        recyclerview_base_data_list.hideEmptyView()
    }

    abstract fun invokedLoadMore(itemsCount: Int, maxLastVisiblePosition: Int)

    abstract fun invokedReloadDataFromStart()

    private fun initViewModel() {
        // Events of any other type are ignored. This observer hides the progress bar only on an
        // ErrorEvent, never after a successful load.
        viewModel.liveDataEvent.observe(viewLifecycleOwner, Observer<BaseUIEvent> { event ->
            when (event) {
                is ProgressEvent -> {
                    showProgress(true)
                }
                is ErrorEvent<*> -> {
                    showProgress(false)
                    displayGenericError()
                }
            }
        })
    }

    protected fun initClickListener(){
        swiperefresh_base_list.setOnRefreshListener {
            invokedReloadDataFromStart()
            // The swipe spinner is cleared as soon as the reload is requested, not when its data
            // arrives.
            swiperefresh_base_list.isRefreshing = false
        }
    }

    protected fun showProgress(visible: Boolean){
        // INVISIBLE keeps the progress bar's layout space, so hiding it does not shift the list.
        progress_base_data_list.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    fun showHideRecyclerViewEmptyView(show: Boolean){
        textView_empty.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows the empty text and hides the list in inverse pairs. With the default true the message
     * is shown and the list hidden; false restores the list.
     */
    protected fun displayNoDataError(visible: Boolean = true){
        textView_empty.visibility = if(visible) View.VISIBLE else View.INVISIBLE
        recyclerview_base_data_list.visibility = if(visible) View.INVISIBLE else View.VISIBLE
    }

    protected fun displayGenericError(){
        showToastMessage(R.string.general_data_fetching_failed_message)
    }

    abstract fun initListAdapter()

    protected fun enableDisableLoadMore(enabled: Boolean) {
        if (enabled) {
            recyclerview_base_data_list.reenableLoadmore()
        } else {
            recyclerview_base_data_list.disableLoadmore()
        }
    }
}
