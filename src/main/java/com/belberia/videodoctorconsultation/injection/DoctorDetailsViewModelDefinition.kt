/*
 * Koin definition: each invocation builds a DoctorDetailsViewModel from the scope's ApiService and
 * MyDoctorProfileDao, in that constructor order; the definition parameters are not used.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DoctorDetailsViewModelDefinition : (Scope, DefinitionParameters) -> DoctorDetailsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoctorDetailsViewModel =
            DoctorDetailsViewModel(scope.get<ApiService>(), scope.get<MyDoctorProfileDao>())
}
