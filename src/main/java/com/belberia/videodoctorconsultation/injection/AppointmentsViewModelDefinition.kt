/*
 * Builds an AppointmentsViewModel for Koin by resolving its single ApiService dependency from the
 * scope handed to the definition.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.AppointmentsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppointmentsViewModelDefinition : (Scope, DefinitionParameters) -> AppointmentsViewModel {
    /**
     * Each call constructs a fresh view model, and resolution throws if the scope has no
     * ApiService registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentsViewModel =
            AppointmentsViewModel(scope.get<ApiService>())
}
