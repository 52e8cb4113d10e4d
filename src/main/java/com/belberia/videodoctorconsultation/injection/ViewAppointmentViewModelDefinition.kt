/*
 * Koin definition: each invocation builds a ViewAppointmentViewModel from the scope's ApiService
 * and its registered Context; the definition parameters are ignored.
 */
package com.belberia.videodoctorconsultation.injection

import android.content.Context
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewAppointmentViewModelDefinition : (Scope, DefinitionParameters) -> ViewAppointmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ViewAppointmentViewModel =
            ViewAppointmentViewModel(scope.get<ApiService>(), scope.get<Context>())
}
