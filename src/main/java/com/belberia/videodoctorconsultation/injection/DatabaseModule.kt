/*
 * Registers one application-wide Room AppDatabase in Koin and exposes its four DAOs as singletons
 * taken from that instance.
 */
package com.belberia.videodoctorconsultation.injection

import androidx.room.Room
import com.belberia.videodoctorconsultation.common.DB_NAME
import com.belberia.videodoctorconsultation.db.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val databaseModule = module {
    single {
        // With no migrations supplied, a schema version change drops and recreates the tables, so
        // stored rows are lost.
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
    single { get<AppDatabase>().userDao }
    single { get<AppDatabase>().myDoctorProfileDao }
    single { get<AppDatabase>().specialitiesDao }
    single { get<AppDatabase>().clientFocusDao }
}
