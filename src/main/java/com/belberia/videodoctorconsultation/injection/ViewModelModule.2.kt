package com.belberia.videodoctorconsultation.injection

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleViewModelModuleClosure)
