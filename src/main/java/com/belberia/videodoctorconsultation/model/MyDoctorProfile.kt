/*
 * Describes one doctor's profile as a Room table row keyed by id. Every other field is nullable,
 * so code reading it must handle missing values.
 */
package com.belberia.videodoctorconsultation.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room can store the Date and list fields only through type converters registered on the database.
 */
@Entity(tableName = "myDoctorProfile")
data class MyDoctorProfile(
        @PrimaryKey var id: Int,
        var first_name: String?,
        var last_name: String?,
        var photo_url: String?,
        var salutation: String?,
        var graduation_year: String?,
        var honors: String?,
        var description: String?,
        var price: Float?,
        var address: String?,
        var phone: String?,
        var education: String?,
        var created_at: Date?,
        var updated_at: Date?,
        var specialities: ArrayList<Speciality>?,
        var client_focuses: ArrayList<ClientFocus>?)
