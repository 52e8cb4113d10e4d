/*
 * Produces a MyProfileViewModel for Koin, resolving a UserDao and an ApiService from the scope it
 * is invoked with.
 */
package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyProfileViewModelDefinition : (Scope, DefinitionParameters) -> MyProfileViewModel {
    /**
     * Order matches the constructor, with the DAO first and the API service second, and each call
     * yields a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyProfileViewModel =
            MyProfileViewModel(scope.get<UserDao>(), scope.get<ApiService>())
}
