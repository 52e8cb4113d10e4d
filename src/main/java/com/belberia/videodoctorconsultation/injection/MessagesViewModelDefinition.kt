/*
 * Creates MessagesViewModel instances for Koin, looking up the ApiService dependency in the scope
 * passed to invoke.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.MessagesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagesViewModelDefinition : (Scope, DefinitionParameters) -> MessagesViewModel {
    /**
     * Because the object is itself a function of Scope and DefinitionParameters, it can be passed
     * directly where Koin expects a definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagesViewModel =
            MessagesViewModel(scope.get<ApiService>())
}
