/*
 * Koin definition: each invocation builds an EditAppointmentViewModel from the scope's ApiService
 * and the Context registered in that scope; the definition parameters go unused.
 */
package com.belberia.videodoctorconsultation.injection

import android.content.Context
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.EditAppointmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditAppointmentViewModelDefinition : (Scope, DefinitionParameters) -> EditAppointmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditAppointmentViewModel =
            EditAppointmentViewModel(scope.get<ApiService>(), scope.get<Context>())
}
