/*
 * Koin definition: each invocation builds a RegistrationViewModel from the scope's UserDao and
 * ApiService, in that constructor order; the definition parameters go unused.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.RegistrationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationViewModelDefinition : (Scope, DefinitionParameters) -> RegistrationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationViewModel =
            RegistrationViewModel(scope.get<UserDao>(), scope.get<ApiService>())
}
