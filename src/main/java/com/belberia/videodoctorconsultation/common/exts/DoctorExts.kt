package com.belberia.videodoctorconsultation.common.exts

import com.belberia.videodoctorconsultation.common.SEPARATOR
import com.belberia.videodoctorconsultation.model.ClientFocus
import com.belberia.videodoctorconsultation.model.Doctor
import com.belberia.videodoctorconsultation.model.Speciality

/**
 * Return a formatted display doctor name
 * @return Doctor name e.g. John Doe, PhD
 */
fun Doctor?.getFormattedName(): String =
    this?.let { "$first_name $last_name, $salutation" } ?: ""

/**
 * Returns a list of all clientFocus title with ", " delimiter
 * e.g. Title, Title, Title, ...
 *
 * @return A list of all clientFocus title formatted as a string
 */
fun List<ClientFocus>?.toClientFocusTitleList(): String =
    this?.map { it.title }?.joinToString(SEPARATOR) ?: ""

/**
 * Returns a list of all speciality title with ", " delimiter
 * e.g. Title, Title, Title, ...
 *
 * @return A list of all speciality title formatted as a string
 */
fun List<Speciality>?.toSpecialityTitleList(): String =
    this?.map { it.title }?.joinToString(SEPARATOR) ?: ""
