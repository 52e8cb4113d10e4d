package com.belberia.videodoctorconsultation

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import com.belberia.videodoctorconsultation.viewmodels.VideoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VideoActivitySpecialInlinedViewModelClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return owner.getViewModel(VideoViewModel::class, qualifier, parameters)
    }

}
