/*
 * Groups a doctor profile with lists of specialities and client focuses; every field may be null.
 */
package com.belberia.videodoctorconsultation.model.response

import com.belberia.videodoctorconsultation.model.ClientFocus
import com.belberia.videodoctorconsultation.model.MyDoctorProfile
import com.belberia.videodoctorconsultation.model.Speciality

/**
 * Equality compares all three fields, and two nulls count as equal.
 */
data class MyDoctorProfileResponse(
        val doctor: MyDoctorProfile?,
        val all_specialities: List<Speciality>?,
        val client_focuses: List<ClientFocus>?
)
