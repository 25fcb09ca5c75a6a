package com.netflix.mediaclient.util

/** Base64 of a generated key, as [EncodingUtils] writes it. */
typealias KeyEncoder = EncodingUtils

/** The encrypted preferences under the name the database key handler calls. */
typealias EncryptedPrefs = SecurePreferences

/** Whether a stored value can be used: present and not empty. */
object ValueChecks {
    @JvmStatic
    fun isUsable(value: String?): Boolean = !value.isNullOrEmpty()
}
