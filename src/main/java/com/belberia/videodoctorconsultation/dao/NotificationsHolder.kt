/*
 * Keeps the unread-message count in Remember storage under one key. The getter reads storage every
 * time rather than the backing field.
 */
package com.belberia.videodoctorconsultation.dao

import com.tumblr.remember.Remember

object NotificationsHolder {

    private const val KEY_UNREAD_MESSAGES_COUNT = "unread_messages_count"

    var unreadMessagesCount: Int = 0
        get() = Remember.getInt(KEY_UNREAD_MESSAGES_COUNT, 0)
        set(value) {
            Remember.putInt(KEY_UNREAD_MESSAGES_COUNT, value)
            field = value
        }

}
