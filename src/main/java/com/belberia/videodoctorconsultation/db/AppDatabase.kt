package com.belberia.videodoctorconsultation.db

import androidx.room.RoomDatabase

import com.belberia.videodoctorconsultation.dao.ClientFocusDao
import com.belberia.videodoctorconsultation.dao.MyDoctorProfileDao
import com.belberia.videodoctorconsultation.dao.SpecialitiesDao
import com.belberia.videodoctorconsultation.dao.UserDao

abstract class AppDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val specialitiesDao: SpecialitiesDao
    abstract val clientFocusDao: ClientFocusDao
    abstract val myDoctorProfileDao: MyDoctorProfileDao
}
