package com.belberia.videodoctorconsultation.viewmodels

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belberia.videodoctorconsultation.common.events.BaseUIEvent
import com.belberia.videodoctorconsultation.common.events.ErrorEvent
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Base of the view models: one event stream, and a call wrapper that posts failures as events.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Each posted event reaches the screen, after the data posted before it: postValue alone keeps only
     * the last pending value, so a quick answer's loaded event would overtake its data.
     */
    val liveDataEvent = object : MutableLiveData<BaseUIEvent>() {
        override fun postValue(value: BaseUIEvent?) = ArchTaskExecutor.getInstance().postToMainThread { setValue(value) }
    }

    /**
     * Runs the block in the view model scope; a failure is posted as an [ErrorEvent]
     * holding the backend's [GenericError] when there is one, else the exception.
     */
    protected fun suspendedCall(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: HttpException) {
            Timber.e(e)
            // A missing, unreadable or non-JSON error body gives null, and then the HttpException
            // itself is posted.
            val error = try {
                // Gson returns null for a null string, so an absent body also falls back to the
                // exception.
                Gson().fromJson(e.response()?.errorBody()?.string(), GenericError::class.java)
            } catch (parseError: Exception) {
                null
            }
            liveDataEvent.postValue(ErrorEvent(error ?: e))
        } catch (e: Exception) {
            Timber.e(e)
            liveDataEvent.postValue(ErrorEvent(e))
        }
    }
}
