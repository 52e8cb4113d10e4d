package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x11 : (Scope, DefinitionParameters) -> DoctorDetailsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoctorDetailsViewModel {
        val apiService = scope.get<ApiService>()
        val myDoctorProfileDao = scope.get<MyDoctorProfileDao>()
        return DoctorDetailsViewModel(apiService, myDoctorProfileDao)
    }
}
