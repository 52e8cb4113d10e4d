/*
 * Carries a single success message string, which cannot be null.
 */
package com.belberia.videodoctorconsultation.model.response

class GenericSuccessResponse(
        val success_message: String
)
