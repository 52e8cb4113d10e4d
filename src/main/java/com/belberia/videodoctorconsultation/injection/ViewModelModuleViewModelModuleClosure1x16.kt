package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x16 : (Scope, DefinitionParameters) -> CreateAppointmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAppointmentViewModel {
        val apiService = scope.get<ApiService>()
        return CreateAppointmentViewModel(apiService)
    }
}
