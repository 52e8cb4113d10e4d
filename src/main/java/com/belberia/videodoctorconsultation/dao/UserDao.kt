/*
 * Room access to the stored user that keeps the JWT in JwtAuthenticationInterceptor in step with
 * it. Storing a user sets its token, and deleting clears it.
 */
package com.belberia.videodoctorconsultation.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.belberia.videodoctorconsultation.common.network.JwtAuthenticationInterceptor
import com.belberia.videodoctorconsultation.model.User

@Dao
interface UserDao {
    @Transaction
    suspend fun deleteAndDeleteJwt() {
        delete()
        // Runs only after delete returns, and the transaction covers only the database step.
        JwtAuthenticationInterceptor.jwtToken = ""
    }

    @Query("DELETE FROM user")
    suspend fun delete()

    @Transaction
    suspend fun insertAndUpdateJwt(user: User) {
        insert(user)
        // REPLACE makes a user with an existing key overwrite the old row before the token is
        // taken from it.
        JwtAuthenticationInterceptor.jwtToken = user.token
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    @Query("SELECT * FROM user")
    fun get(): LiveData<User>

    @Update
    suspend fun update(user: User)
}
