package com.netflix.mediaclient.security

import android.content.Context
import com.netflix.mediaclient.securestore.PropertyStore

/**
 * The process's secure property store, where the databases' keys are kept. Its values are kept in
 * the application's private preferences; [init] sets the application at the SDK's start.
 */
class SecureStore private constructor(context: Context) : PropertyStore {
    private val prefs = context.getSharedPreferences("nf_secure_store", Context.MODE_PRIVATE)

    override fun get(key: String): String? = prefs.getString(key, null)

    override fun put(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }

    companion object {
        @Volatile
        private var instance: SecureStore? = null

        @JvmStatic
        fun init(context: Context) {
            instance = SecureStore(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): SecureStore = checkNotNull(instance) { "SecureStore is not initialized" }
    }
}
