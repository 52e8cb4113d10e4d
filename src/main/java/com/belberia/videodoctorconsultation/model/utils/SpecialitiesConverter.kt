/*
 * Lets Room keep a Speciality list in one text column, stored as Gson JSON and parsed back.
 */
package com.belberia.videodoctorconsultation.model.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belberia.videodoctorconsultation.model.Speciality

class SpecialitiesConverter {
    @TypeConverter
    fun convertMapArr(list: ArrayList<Speciality>?): String {
        // A null list becomes the text "null", which toMappedItem reads back as null.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toMappedItem(value: String?): ArrayList<Speciality>? {
        val listType = object : TypeToken<ArrayList<Speciality>?>() {}.type
        return Gson().fromJson(value, listType)
    }
}
