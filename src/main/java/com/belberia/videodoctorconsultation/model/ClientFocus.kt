package com.belberia.videodoctorconsultation.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "client_focus")
data class ClientFocus(
    @PrimaryKey var id: Int,
    var title: String
) {
    var clientFocusOf: Int? = null
}
