/*
 * Data class pairing a numeric id with a name; equality compares both.
 */
package com.belberia.videodoctorconsultation.model

data class MessageUser(
    val id: Int,
    val name: String
)
