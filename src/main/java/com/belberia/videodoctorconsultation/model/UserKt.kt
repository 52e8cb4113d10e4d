@file:JvmName("UserKt")

package com.belberia.videodoctorconsultation.model

const val USER_ROLE_DOCTOR = "doctor"
