package com.netflix.nfgsdk.internal.storage.encryption

import android.content.Context
import android.util.Base64
import androidx.room.RoomDatabase
import java.security.SecureRandom

/**
 * The key of one encrypted Room database, stored under [keyName]. A database file found without its
 * key cannot be opened, so callers drop it when [hasKey] is false.
 *
 * SQLCipher, which opens the database with this key, is not in the build: [applyEncryption] makes
 * and stores the key but sets no cipher on the builder.
 */
internal open class DatabaseEncryption(context: Context, private val keyName: String) {
    private val prefs = context.getSharedPreferences("nf_database_keys", Context.MODE_PRIVATE)

    fun hasKey(): Boolean = prefs.getString(keyName, null) != null

    fun <T : RoomDatabase> applyEncryption(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        if (!hasKey()) {
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
            prefs.edit().putString(keyName, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        }
        return builder
    }
}
