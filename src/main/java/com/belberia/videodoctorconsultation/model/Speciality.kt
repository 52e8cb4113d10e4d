package com.belberia.videodoctorconsultation.model

data class Speciality(
        var id: Int,
        var title: String
)
