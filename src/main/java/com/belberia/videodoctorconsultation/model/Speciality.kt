/*
 * Room row for one speciality, keyed by id.
 */
package com.belberia.videodoctorconsultation.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "speciality")
data class Speciality(
        @PrimaryKey var id: Int,
        var title: String
) {
    /**
     * It sits outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var specialityOf: Int? = null
}
