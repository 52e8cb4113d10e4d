/*
 * Room access to the speciality table: swapping the whole list, reading every row, and reading the
 * specialities tied to the stored doctor profile.
 */
package com.belberia.videodoctorconsultation.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.belberia.videodoctorconsultation.model.Speciality

@Dao
interface SpecialitiesDao : BaseDao<Speciality> {
    /**
     * Runs as one transaction, so a failing insertAll also undoes the delete.
     */
    @Transaction
    suspend fun deleteOldInsertNew(data: List<Speciality>) {
        delete()
        insertAll(data)
    }

    @Query("DELETE FROM speciality")
    suspend fun delete()

    @Query("SELECT * FROM speciality")
    suspend fun getAll(): List<Speciality>

    /**
     * Matches specialityOf against profile ids, sorted by title.
     */
    @Query("SELECT * FROM speciality s LEFT JOIN myDoctorProfile mdp WHERE s.specialityOf = mdp.id AND s.specialityOf IS NOT NULL ORDER BY s.title")
    suspend fun getSpecialitiesFromMyDoctorProfile(): List<Speciality>
}
