/*
 * Registers eighteen view model definitions in one Koin module, so screens can get their view
 * models through Koin's view model injection instead of constructing them. Each entry passes a
 * prebuilt definition value rather than an inline lambda. The construction logic and the
 * dependencies each view model needs therefore live in those definition values, not here.
 */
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

/**
 * Koin must load this module at startup before any screen asks for one of these view models. A
 * missing module only shows up as a resolution failure at runtime, not at compile time.
 */
val viewModelModule = module {
    // Koin's viewModel registers the definition against the Android ViewModel store. The
    // definition runs once per owner, and later lookups from the same owner reuse that instance.
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = RegistrationViewModelDefinition)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = SocketViewModelDefinition)
    viewModel(definition = DashboardViewModelDefinition)
    viewModel(definition = AppointmentsViewModelDefinition)
    viewModel(definition = DoctorsViewModelDefinition)
    viewModel(definition = MessagesViewModelDefinition)
    viewModel(definition = MyProfileViewModelDefinition)
    viewModel(definition = MyDoctorProfileViewModelDefinition)
    viewModel(definition = DoctorDetailsViewModelDefinition)
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = VideoViewModelDefinition)
    viewModel(definition = ViewAppointmentViewModelDefinition)
    viewModel(definition = EditAppointmentViewModelDefinition)
    viewModel(definition = CreateAppointmentViewModelDefinition)
    viewModel(definition = SelectAppointmentUserViewModelDefinition)
    // Koin resolves these by type, so the order of the calls does not affect lookup. Keep exactly
    // one entry per view model type and add new ones anywhere in this block.
    viewModel(definition = ForgotPasswordViewModelDefinition)
}
