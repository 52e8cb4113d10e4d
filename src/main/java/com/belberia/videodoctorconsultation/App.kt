/*
 * Prepares process-wide services at launch: a preferences store, debug logging and Koin dependency
 * injection.
 */
package com.belberia.videodoctorconsultation

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.belberia.videodoctorconsultation.injection.commonsModule
import com.belberia.videodoctorconsultation.injection.databaseModule
import com.belberia.videodoctorconsultation.injection.networkModule
import com.belberia.videodoctorconsultation.injection.viewModelModule
import com.tumblr.remember.Remember
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // Runs first so any component created afterwards can use the stored values.
        Remember.init(applicationContext, "com.belberia.videodoctorconsultation")

        MultiDex.install(this)

        // Planted with no build-type check, so logs reach Logcat in every build.
        Timber.plant(Timber.DebugTree())

        // Runs once per process; the four modules load together, so definitions in one can resolve
        // dependencies declared in another.
        startKoin {
            // Log Koin into Android logger (errors only: Koin 2.1's timing of INFO logs needs Kotlin 1.4's kotlin.time)
            androidLogger(Level.ERROR)
            // Reference Android context
            androidContext(this@App)
            // Load modules
            modules(listOf(networkModule, databaseModule, viewModelModule, commonsModule))
        }
    }
}
