package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.SpecialitiesDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.service.ApiService
import com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x10 : (Scope, DefinitionParameters) -> MyDoctorProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyDoctorProfileViewModel {
        val userDao = scope.get<UserDao>()
        val apiService = scope.get<ApiService>()
        val myDoctorProfileDao = scope.get<MyDoctorProfileDao>()
        val specialitiesDao = scope.get<SpecialitiesDao>()
        val clientFocusDao = scope.get<ClientFocusDao>()
        return MyDoctorProfileViewModel(
            userDao,
            apiService,
            myDoctorProfileDao,
            specialitiesDao,
            clientFocusDao
        )
    }
}
