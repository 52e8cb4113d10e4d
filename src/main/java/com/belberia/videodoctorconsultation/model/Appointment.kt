package com.belberia.videodoctorconsultation.model

import java.io.Serializable

data class Appointment(
        val id: Int,
        val client_id: String,
        val doctor_id: String,
        val message: String,
        val done: String,
        val created_at: java.util.Date,
        val updated_at: java.util.Date,
        var start_date: java.util.Date,
        val notes: String?,
        val video_id: String,
        var end_date: java.util.Date,
        val payment_type: String,
        val soc_sec_num: String?,
        val doctor_name: String?,
        val client_name: String
) : Serializable
