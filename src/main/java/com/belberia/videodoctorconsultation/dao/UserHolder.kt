/*
 * Keeps a user's id and role in Remember storage: init writes both keys, the getters read them
 * back, and reset clears them.
 */
package com.belberia.videodoctorconsultation.dao

import com.belberia.videodoctorconsultation.model.USER_ROLE_DOCTOR
import com.belberia.videodoctorconsultation.model.User
import com.tumblr.remember.Remember

object UserHolder {

    private const val KEY_ID = "user_id"
    private const val KEY_ROLE = "user_role"

    var id: String = ""
        get() = Remember.getString(KEY_ID, "")
        set(value) {
            field = value
        }

    var role: String = ""
        get() = Remember.getString(KEY_ROLE, "")
        set(value) {
            field = value
        }

    fun init(user: User) {
        Remember.putString(KEY_ID, user.id)
        Remember.putString(KEY_ROLE, user.role)
    }

    fun isDoctor() = USER_ROLE_DOCTOR == role

    fun reset() {
        Remember.putString(KEY_ID, "")
        Remember.putString(KEY_ROLE, "")
    }

}
