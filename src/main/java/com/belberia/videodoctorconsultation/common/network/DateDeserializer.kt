package com.belberia.videodoctorconsultation.common.network

import com.belberia.videodoctorconsultation.common.DATE_FORMATS
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the backend's dates in any of [DATE_FORMATS]
 */
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        val value = json.asString
        // Strictly first (a lenient yyyy-MM-dd takes 28-03-2026 as the year 28), then leniently (a local time DST skips)
        for (lenient in listOf(false, true)) for (format in DATE_FORMATS) {
            try {
                return SimpleDateFormat(format, Locale.US).apply { isLenient = lenient }.parse(value)!!
            } catch (e: ParseException) {
                // try the next format
            }
        }
        throw JsonParseException("Unparseable date: \"$value\"")
    }
}
