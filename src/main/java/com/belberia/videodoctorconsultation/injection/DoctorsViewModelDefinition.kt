/*
 * Supplies Koin with a function value that creates a DoctorsViewModel, pulling the ApiService it
 * needs from the active scope.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.DoctorsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoctorsViewModelDefinition : (Scope, DefinitionParameters) -> DoctorsViewModel {
    /**
     * Returns a new instance on every call, holding whichever ApiService the scope provides.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoctorsViewModel =
            DoctorsViewModel(scope.get<ApiService>())
}
