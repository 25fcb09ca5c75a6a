package com.netflix.nfgsdk.internal.db.encryption

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.security.SecureStore
import com.netflix.mediaclient.util.EncryptedPrefs
import com.netflix.mediaclient.util.KeyEncoder
import com.netflix.mediaclient.util.ValueChecks
import java.security.SecureRandom

internal class DatabaseKeyHandler(
    private val context: Context,
    private val key: String
) {
    private val useMslStore = true
    /**
     * Lazy, so EncryptedPrefs is only built when first read or written.
     */
    private val encryptedPrefs = lazy { EncryptedPrefs(context) }

    fun isPresent(): Boolean = ValueChecks.isUsable(if (useMslStore) readMslStore() else readPrefs())

    /**
     * Returns the stored key if usable, or else creates one. If storing in the secure store fails,
     * the error is logged and rethrown; a failed encrypted-prefs write is only logged.
     */
    fun getOrCreateKey(): CharArray {
        val key = (if (useMslStore) SecureStore.getInstance().get(this.key) else readPrefs())

        if (key != null && ValueChecks.isUsable(key)) {
            return key.toCharArray()
        }

        // No usable key is stored yet: generate a random one and persist it
        val byteKey = ByteArray(32)
        SecureRandom.getInstanceStrong().nextBytes(byteKey)
        val base64Key = KeyEncoder.encode(byteKey)

        if (useMslStore) {
            try {
                SecureStore.getInstance().put(this.key, base64Key)
            } catch (ex: Throwable) {
                Log.error(TAG, ex, "Failed to load MSL store from secure store")
                throw ex
            }
        } else {
            try {
                encryptedPrefs.value.put(this.key, base64Key)
            } catch (ex: Throwable) {
                Log.error(TAG, ex, "Failed to put in encrypted pref")
            }
        }

        return base64Key.toCharArray()
    }

    /**
     * Any read failure counts as no key.
     */
    private fun readMslStore(): String? {
        try {
            return SecureStore.getInstance().get(key)
        } catch (ex: Throwable) {
            Log.error(TAG, ex, "Failed to load MSL store from secure store")
            return null
        }
    }

    private fun readPrefs(): String? {
        return try {
            encryptedPrefs.value.get(key)
        } catch (ex: Throwable) {
            Log.error(TAG, ex, "Failed to get from encrypted pref")
            null
        }
    }

    companion object {
        private const val TAG = "nf_cloud_databaseKeyHandler"
    }
}
