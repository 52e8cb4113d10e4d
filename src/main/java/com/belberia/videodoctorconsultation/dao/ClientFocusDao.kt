/*
 * Room access to the client_focus table: replacing every row, reading all rows, and reading the
 * rows linked to the stored doctor profile.
 */
package com.belberia.videodoctorconsultation.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.belberia.videodoctorconsultation.model.ClientFocus

@Dao
interface ClientFocusDao : BaseDao<ClientFocus> {
    /**
     * Both steps commit together, so if insertAll fails, for example on a duplicate key, the
     * delete is rolled back too.
     */
    @Transaction
    suspend fun deleteOldInsertNew(data: List<ClientFocus>) {
        delete()
        insertAll(data)
    }

    @Query("DELETE FROM client_focus")
    suspend fun delete()

    @Query("SELECT * FROM client_focus")
    suspend fun getAll(): List<ClientFocus>

    /**
     * Keeps only rows whose clientFocusOf equals a profile id.
     */
    @Query("SELECT * FROM client_focus cf LEFT JOIN myDoctorProfile mdp WHERE cf.clientFocusOf = mdp.id AND cf.clientFocusOf IS NOT NULL ORDER BY cf.title")
    suspend fun getClientFocusesFromMyDoctorProfile(): List<ClientFocus>
}
