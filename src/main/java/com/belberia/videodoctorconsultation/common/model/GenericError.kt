package com.belberia.videodoctorconsultation.common.model

import com.google.gson.annotations.SerializedName

/**
 * Error body from the backend. error_code maps to errorCode, and any field may be absent.
 */
class GenericError(
    @SerializedName("error_code") val errorCode: String?,
    val message: String?,
    val errors: Map<String, List<String>>?
)

/**
 * The field messages of the error, or its message when it names no field
 */
fun GenericError.getErrorList(): List<String> = errors?.values?.flatten()?.takeIf { it.isNotEmpty() } ?: listOfNotNull(message)
