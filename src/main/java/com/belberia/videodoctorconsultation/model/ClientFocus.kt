package com.belberia.videodoctorconsultation.model

data class ClientFocus(
    var id: Int,
    var title: String
)
