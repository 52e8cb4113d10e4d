/*
 * Declares the Room database that stores the four entity tables and applies three type converters
 * to all of them. Room generates the implementation and the getters for each DAO below.
 */
package com.belberia.videodoctorconsultation.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.SpecialitiesDao
import com.belberia.videodoctorconsultation.dao.UserDao
import com.belberia.videodoctorconsultation.model.ClientFocus
import com.belberia.videodoctorconsultation.model.MyDoctorProfile
import com.belberia.videodoctorconsultation.model.Speciality
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.model.utils.ClientFocusesConverter
import com.belberia.videodoctorconsultation.model.utils.DateTypeConverter
import com.belberia.videodoctorconsultation.model.utils.SpecialitiesConverter

/**
 * Version 1 with exportSchema false writes no schema file. Any change to these entities needs a
 * version bump and a migration, or Room fails when it opens the database.
 */
@Database(entities = [User::class, MyDoctorProfile::class, Speciality::class, ClientFocus::class], version = 1, exportSchema = false)
@TypeConverters(DateTypeConverter::class, SpecialitiesConverter::class, ClientFocusesConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val specialitiesDao: SpecialitiesDao
    abstract val clientFocusDao: ClientFocusDao
    abstract val myDoctorProfileDao: MyDoctorProfileDao
}
