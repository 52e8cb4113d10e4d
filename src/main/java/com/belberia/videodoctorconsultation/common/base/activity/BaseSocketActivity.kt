/*
 * Activities extending this share a Koin-provided SocketViewModel and ask it to connect its socket
 * each time the activity is created, after the base setup.
 */
package com.belberia.videodoctorconsultation.common.base.activity

import android.os.Bundle

import com.belberia.videodoctorconsultation.viewmodels.SocketViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseSocketActivity : BaseActivity() {

    /**
     * Resolved lazily, so the first access in onCreate creates or fetches it.
     */
    protected val socketViewModel: SocketViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        socketViewModel.connectToSocket()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
