/*
 * Keeps longs and strings in an encrypted SharedPreferences file, with keys encrypted by
 * AES-256-SIV and values by AES-256-GCM under a master key obtained through MasterKeys. The store
 * is built lazily, so key setup and any failure from it happen on the first get or put. Every
 * accessor catches any Throwable, logs it and returns a fallback: false for puts, -1 for getLong
 * and null for getString. Callers therefore cannot tell a missing key from a failed read.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.Log

class SecurePreferences(private val context: Context) {
    lateinit var sharedPreferences: SharedPreferences

    /**
     * If createPreferences throws, Kotlin's lazy keeps no value, so the next access tries again.
     */
    private val prefs: SharedPreferences by lazy {
        createPreferences()
    }

    private fun createPreferences(): SharedPreferences {
        // The application context keeps the store from depending on the lifetime of the context
        // passed in.
        val context = context.applicationContext
        // Returns the alias of the AES-256-GCM master key and creates that key on first use.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            FILE_NAME,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun putLong(key: String, value: Long): Boolean {
        return try {
            // apply() writes asynchronously, so true means the edit was queued, not that it
            // reached disk.
            prefs.edit().putLong(key, value).apply()
            true
        } catch (e: Throwable) {
            Log.logArgs(TAG, "Failed to save to long preferences!", arrayOf<Any>(e))
            false
        }
    }

    fun getLong(key: String): Long {
        return try {
            // A stored value of -1 looks the same as an absent key or a failed read.
            prefs.getLong(key, -1L)
        } catch (e: Throwable) {
            Log.logArgs(TAG, "Failed to get long preferences!", arrayOf<Any>(e))
            -1L
        }
    }

    fun putString(key: String, value: String?): Boolean {
        return try {
            prefs.edit().putString(key, value).apply()
            true
        } catch (e: Throwable) {
            Log.logArgs(TAG, "Failed to save to string preferences!", arrayOf<Any>(e))
            false
        }
    }

    fun getString(key: String): String? {
        return try {
            prefs.getString(key, null)
        } catch (e: Throwable) {
            Log.logArgs(TAG, "Failed to get string preferences!", arrayOf<Any>(e))
            null
        }
    }

    /** The database key handler's names for [putString] and [getString]. */
    fun put(key: String, value: String?) = putString(key, value)

    /**
     * Same as getString: null when the key is missing or reading fails.
     */
    fun get(key: String) = getString(key)

    companion object {
        private const val TAG = "nf_securepref"
        private const val FILE_NAME = "nfgsdk_encrypted_shared_prefs"
    }
}
