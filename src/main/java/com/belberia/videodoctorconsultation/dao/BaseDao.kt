/*
 * Generic Room insert and update methods that each entity DAO inherits for its own type.
 */
package com.belberia.videodoctorconsultation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(value: T)

    /**
     * Uses the default conflict strategy, which aborts on a duplicate key, unlike insert.
     */
    @Insert
    suspend fun insertAll(list: List<T>)

    @Update
    suspend fun update(value: T)
}
