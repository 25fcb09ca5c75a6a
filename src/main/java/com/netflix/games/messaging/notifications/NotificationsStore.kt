/*
 * Persists the push notification token in a private shared preferences file, so it outlives the
 * process. Writing and reading use the same file and key.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.content.SharedPreferences
import com.netflix.games.logging.Logger
import com.netflix.games.logging.Loggable
import com.netflix.games.messaging.impl.NotificationTokenStore

internal class NotificationsStore(
    context: Context,
    override val logger: Logger,
    override val tag: String = "NotificationsStoreImpl"
) : Loggable, NotificationTokenStore {
    
    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREF_FILE_NAME,
        Context.MODE_PRIVATE
    )
    
    override fun writeNotificationToken(notificationToken: String) {
        // The token itself is masked in the log message.
        logDebug("writeNotificationToken(notificationToken=***)")
        // apply() updates memory at once and writes to disk in the background, so a later read in
        // this process sees the new token.
        preferences.edit().putString(NOTIFICATIONS_TOKEN_KEY, notificationToken).apply()
    }
    
    override fun readNotificationToken(): String? {
        logDebug("readNotificationToken()")
        // Returns null when no token has been written.
        return preferences.getString(NOTIFICATIONS_TOKEN_KEY, null)
    }
    
    companion object {
        private const val PREF_FILE_NAME = "nfxpref"
        private const val NOTIFICATIONS_TOKEN_KEY = "nf_push_token"
    }
}
