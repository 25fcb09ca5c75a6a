/*
 * Turns the key held by DatabaseKeyHandler into SQLCipher encryption for a Room builder. configure
 * loads the native library, gets or creates the key, encodes its characters as UTF-8 bytes and
 * installs a SupportOpenHelperFactory with those bytes. hasKey and hasStoredKey only check
 * storage, while applyEncryption and encrypt both call configure.
 */
package com.netflix.nfgsdk.internal.db.encryption

import android.content.Context
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.nio.CharBuffer
import java.nio.charset.Charset

internal class SqlCipherConfig(context: Context, key: String) : DatabaseEncryptor {
    private val keyStore = DatabaseKeyHandler(context, key)

    /**
     * Only queries persisted objects. Does not query in memory field value.
     *
     * @return if we have a usable key
     */
    fun hasStoredKey(): Boolean {
        if (keyStore.isPresent()) {
            return true
        }
        return false
    }

    override fun <T : RoomDatabase> RoomDatabase.Builder<T>.configure(): RoomDatabase.Builder<T> {
        // The native library is loaded before the SQLCipher factory is built.
        SqlCipherLoader.load()

        // The buffer's limit is the encoded length, so the array fits exactly. Example: "ab" gives
        // 2 bytes, and an empty key gives an empty array.
        val databaseKeyBytes: ByteArray = with(keyStore.getOrCreateKey()) {
            if (isNotEmpty()) {
                val buffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(this))
                ByteArray(buffer.limit()).also { bytes ->
                    buffer.get(bytes)
                }
            } else {
                ByteArray(0)
            }
        }
        return openHelperFactory(
            SupportOpenHelperFactory(
                databaseKeyBytes
            )
        )
    }

    /** The database managers' names for [hasStoredKey] and [configure]. */
    fun hasKey(): Boolean = hasStoredKey()

    fun <T : RoomDatabase> applyEncryption(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> = builder.configure()

    fun <T : RoomDatabase> encrypt(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> = builder.configure()

    companion object
}
