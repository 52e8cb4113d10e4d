/*
 * Registers two app-wide Koin singletons. The decorator resolves a Context that must already be
 * registered in the container.
 */
package com.belberia.videodoctorconsultation.injection

import android.content.Context

import com.belberia.videodoctorconsultation.common.views.CurrentDayViewDecorator
import com.belberia.videodoctorconsultation.messaging.EchoInstance

import org.koin.dsl.module

val commonsModule = module {
    single { CurrentDayViewDecorator(get<Context>()) }
    single { EchoInstance() }
}
