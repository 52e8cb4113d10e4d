/*
 * Wraps one token string in an immutable value compared by its content.
 */
package com.belberia.videodoctorconsultation.model.utils

data class VideoToken(val token: String)
