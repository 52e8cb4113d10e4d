/*
 * Koin definition: each invocation builds a MainViewModel from three scope lookups, UserDao,
 * MyDoctorProfileDao and ApiService, in the constructor's order; the definition parameters are not
 * read.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel =
            MainViewModel(scope.get<UserDao>(), scope.get<MyDoctorProfileDao>(), scope.get<ApiService>())
}
