package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x1 : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        val userDao = scope.get<UserDao>()
        val apiService = scope.get<ApiService>()
        return LoginViewModel(userDao, apiService)
    }
}
