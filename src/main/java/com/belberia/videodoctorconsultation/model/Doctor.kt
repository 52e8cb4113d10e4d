/*
 * Holds one doctor's profile: names, qualifications, contact details, a price with a separate
 * currency string, timestamps, and speciality and client-focus lists that may be null.
 */
package com.belberia.videodoctorconsultation.model

data class Doctor(
    var id: Int,
    var first_name: String,
    var last_name: String,
    var photo_url: String?,
    var salutation: String,
    var graduation_year: String,
    var honors: String,
    var description: String,
    var price: Float,
    var address: String,
    var phone: String,
    var education: String,
    var created_at: String,
    var updated_at: String,
    var specialities: List<Speciality>?,
    var client_focuses: List<ClientFocus>?,
    val currency: String,
    val user_id: String
)
