package com.belberia.videodoctorconsultation.injection

import android.content.Context
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x14 : (Scope, DefinitionParameters) -> ViewAppointmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ViewAppointmentViewModel {
        val apiService = scope.get<ApiService>()
        val context = scope.get<Context>()
        return ViewAppointmentViewModel(apiService, context)
    }
}
