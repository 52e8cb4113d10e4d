/*
 * Koin definition: each invocation builds a LoginViewModel from the scope's UserDao and
 * ApiService, passed in that constructor order; the definition parameters are ignored.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel =
            LoginViewModel(scope.get<UserDao>(), scope.get<ApiService>())
}
