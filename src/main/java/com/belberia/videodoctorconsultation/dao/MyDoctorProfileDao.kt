/*
 * Room access to the myDoctorProfile table. Reads return one MyDoctorProfile, either observed
 * through LiveData or fetched once from a coroutine.
 */
package com.belberia.videodoctorconsultation.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.belberia.videodoctorconsultation.model.MyDoctorProfile

@Dao
interface MyDoctorProfileDao : BaseDao<MyDoctorProfile> {
    @Query("DELETE FROM myDoctorProfile")
    suspend fun delete()

    /**
     * The LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM myDoctorProfile")
    fun get(): LiveData<MyDoctorProfile>

    @Query("SELECT * FROM myDoctorProfile")
    suspend fun getAsync(): MyDoctorProfile
}
