package com.belberia.videodoctorconsultation.common.events.eventbus

import com.theartofdev.edmodo.cropper.CropImage

class PickedPhotoEvent(val data: CropImage.ActivityResult)
