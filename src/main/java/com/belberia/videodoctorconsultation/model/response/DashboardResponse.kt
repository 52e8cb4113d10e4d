/*
 * Holds a message count, a list of appointments and an untyped assessment list; either list may be
 * null.
 */
package com.belberia.videodoctorconsultation.model.response

import com.belberia.videodoctorconsultation.model.Appointment

class DashboardResponse(
        val all_messages_count: Int,
        val patient_assessment_done: List<Any>?,
        val appointments: List<Appointment>?
)
