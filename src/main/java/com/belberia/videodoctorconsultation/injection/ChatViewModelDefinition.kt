/*
 * Koin definition: each invocation builds a ChatViewModel around the scope's ApiService, ignoring
 * the definition parameters.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatViewModelDefinition : (Scope, DefinitionParameters) -> ChatViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatViewModel =
            ChatViewModel(scope.get<ApiService>())
}
