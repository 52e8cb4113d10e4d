/*
 * Pairs a nullable payload with a nullable error of separate types.
 */
package com.belberia.videodoctorconsultation.common.model

class BaseResponse<T, E>(
    val data: T?,
    val error: E?
)
