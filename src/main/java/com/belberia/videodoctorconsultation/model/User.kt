package com.belberia.videodoctorconsultation.model

import java.io.Serializable

data class User (
    var id: String,
    var name: String,
    var email: String,
    var registration_type: String,
    var token: String,
    var role: String
) : Serializable
