package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x3 : (Scope, DefinitionParameters) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        val userDao = scope.get<UserDao>()
        val myDoctorProfileDao = scope.get<MyDoctorProfileDao>()
        val apiService = scope.get<ApiService>()
        return MainViewModel(userDao, myDoctorProfileDao, apiService)
    }
}
