/*
 * Builds a SocketViewModel for Koin by resolving an OkHttpClient, an Android Context and an
 * EchoInstance from the scope, passing them in that order to the constructor.
 */
package com.belberia.videodoctorconsultation.injection

import android.content.Context
import com.belberia.videodoctorconsultation.messaging.EchoInstance
import com.belberia.videodoctorconsultation.viewmodels.SocketViewModel
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocketViewModelDefinition : (Scope, DefinitionParameters) -> SocketViewModel {
    /**
     * The Context is whatever the scope registers for that type, and each call creates a new view
     * model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SocketViewModel =
            SocketViewModel(
                    scope.get<OkHttpClient>(),
                    scope.get<Context>(),
                    scope.get<EchoInstance>()
            )
}
