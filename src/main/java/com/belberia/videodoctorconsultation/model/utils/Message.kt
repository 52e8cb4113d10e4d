/*
 * Holds one text string in an immutable data class, compared by content.
 */
package com.belberia.videodoctorconsultation.model.utils

data class Message(val message : String)
