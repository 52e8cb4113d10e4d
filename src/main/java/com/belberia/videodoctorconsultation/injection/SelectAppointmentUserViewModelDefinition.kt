/*
 * Builds a SelectAppointmentUserViewModel for Koin from the scope's ApiService.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.SelectAppointmentUserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type, so this object can stand in for a definition lambda.
 */
internal object SelectAppointmentUserViewModelDefinition :
    (Scope, DefinitionParameters) -> SelectAppointmentUserViewModel {
    /**
     * The parameters are ignored, and an ApiService must be resolvable in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SelectAppointmentUserViewModel =
            SelectAppointmentUserViewModel(scope.get<ApiService>())
}
