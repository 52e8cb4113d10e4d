package com.belberia.videodoctorconsultation.injection

import com.belberia.videodoctorconsultation.viewmodels.AppointmentsViewModel
import com.belberia.videodoctorconsultation.viewmodels.ChatViewModel
import com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel
import com.belberia.videodoctorconsultation.viewmodels.DashboardViewModel
import com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel
import com.belberia.videodoctorconsultation.viewmodels.DoctorsViewModel
import com.belberia.videodoctorconsultation.viewmodels.EditAppointmentViewModel
import com.belberia.videodoctorconsultation.viewmodels.ForgotPasswordViewModel
import com.belberia.videodoctorconsultation.viewmodels.LoginViewModel
import com.belberia.videodoctorconsultation.viewmodels.MainViewModel
import com.belberia.videodoctorconsultation.viewmodels.MessagesViewModel
import com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel
import com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel
import com.belberia.videodoctorconsultation.viewmodels.RegistrationViewModel
import com.belberia.videodoctorconsultation.viewmodels.SelectAppointmentUserViewModel
import com.belberia.videodoctorconsultation.viewmodels.SocketViewModel
import com.belberia.videodoctorconsultation.viewmodels.VideoViewModel
import com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x1)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x2)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x3)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x4)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x5)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x6)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x7)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x8)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x9)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x10)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x11)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x12)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x13)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x14)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x15)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x16)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x17)
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x18)
}
