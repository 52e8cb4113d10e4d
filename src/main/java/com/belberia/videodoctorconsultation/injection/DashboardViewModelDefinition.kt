/*
 * Koin definition: each invocation builds a DashboardViewModel from five dependencies resolved
 * from the scope: the user, doctor profile, specialities and client focus DAOs plus ApiService.
 * The definition parameters go unused.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.SpecialitiesDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.DashboardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardViewModelDefinition : (Scope, DefinitionParameters) -> DashboardViewModel {
    /**
     * Arguments follow the constructor's order; a scope.get for an unregistered type makes Koin
     * throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardViewModel =
            DashboardViewModel(
                    scope.get<UserDao>(),
                    scope.get<ApiService>(),
                    scope.get<MyDoctorProfileDao>(),
                    scope.get<SpecialitiesDao>(),
                    scope.get<ClientFocusDao>()
            )
}
