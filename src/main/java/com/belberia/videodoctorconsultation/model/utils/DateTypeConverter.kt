/*
 * Lets Room store a Date as its epoch milliseconds Long, with null passing through both ways.
 */
package com.belberia.videodoctorconsultation.model.utils

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? {
       return value?.let { Date(it) }
    }

    @TypeConverter
    fun toLong(value: Date?): Long? {
       return value?.time
    }
}
