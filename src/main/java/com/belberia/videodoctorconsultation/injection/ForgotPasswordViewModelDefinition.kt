/*
 * Koin definition: each invocation builds a ForgotPasswordViewModel around the ApiService resolved
 * from the scope; the definition parameters are ignored.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.ForgotPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForgotPasswordViewModelDefinition : (Scope, DefinitionParameters) -> ForgotPasswordViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgotPasswordViewModel =
            ForgotPasswordViewModel(scope.get<ApiService>())
}
