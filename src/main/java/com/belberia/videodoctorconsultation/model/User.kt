/*
 * Room entity mapped to the user table, keyed by id, plus the role string identifying doctors.
 */
package com.belberia.videodoctorconsultation.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The id primary key must be unique per row; Serializable allows Java object serialization.
 */
@Entity(tableName = "user")
data class User (
    @PrimaryKey var id: String,
    var name: String,
    var email: String,
    var registration_type: String,
    var token: String,
    var role: String
) : Serializable

const val USER_ROLE_DOCTOR = "doctor"
