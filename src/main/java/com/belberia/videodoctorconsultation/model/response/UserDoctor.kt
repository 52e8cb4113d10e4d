/*
 * Holds a mutable id, name, email, registration type and a nested Doctor; none may be null.
 */
package com.belberia.videodoctorconsultation.model.response

import com.belberia.videodoctorconsultation.model.Doctor

data class UserDoctor(
        var id: String,
        var name: String,
        var email: String,
        var registration_type: String,
        var doctor: Doctor

)
