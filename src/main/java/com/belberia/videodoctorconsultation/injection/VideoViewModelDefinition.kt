/*
 * Koin definition: each invocation builds a VideoViewModel around the scope's ApiService, ignoring
 * the definition parameters.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.VideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoViewModelDefinition : (Scope, DefinitionParameters) -> VideoViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoViewModel =
            VideoViewModel(scope.get<ApiService>())
}
