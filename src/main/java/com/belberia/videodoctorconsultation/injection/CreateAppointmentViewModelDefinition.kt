/*
 * Koin definition: each invocation constructs a CreateAppointmentViewModel with the ApiService
 * resolved from the given scope, ignoring the definition parameters.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateAppointmentViewModelDefinition : (Scope, DefinitionParameters) -> CreateAppointmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAppointmentViewModel =
            CreateAppointmentViewModel(scope.get<ApiService>())
}
