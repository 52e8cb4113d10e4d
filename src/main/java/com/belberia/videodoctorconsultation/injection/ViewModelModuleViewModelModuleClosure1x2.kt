package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.RegistrationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x2 : (Scope, DefinitionParameters) -> RegistrationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationViewModel {
        val userDao = scope.get<UserDao>()
        val apiService = scope.get<ApiService>()
        return RegistrationViewModel(userDao, apiService)
    }
}
