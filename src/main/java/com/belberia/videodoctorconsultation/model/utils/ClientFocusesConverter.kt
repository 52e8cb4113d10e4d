/*
 * Lets Room keep a ClientFocus list in one text column, written and read back as Gson JSON.
 */
package com.belberia.videodoctorconsultation.model.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belberia.videodoctorconsultation.model.ClientFocus

class ClientFocusesConverter {
    @TypeConverter
    fun convertMapArr(list: ArrayList<ClientFocus>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toMappedItem(value: String?): ArrayList<ClientFocus>? {
        // TypeToken keeps the element type, so Gson builds ClientFocus objects, not maps.
        val listType = object : TypeToken<ArrayList<ClientFocus>?>() {}.type
        return Gson().fromJson(value, listType)
    }
}
