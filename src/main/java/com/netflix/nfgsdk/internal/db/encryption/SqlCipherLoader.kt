/*
 * Loads the native SQLCipher library, skipping the call once a flag records an earlier success.
 */
package com.netflix.nfgsdk.internal.db.encryption

internal object SqlCipherLoader {
    @JvmField
    var loaded = false

    /**
     * Loads the SQLCipher native library once.
     */
    @JvmStatic
    fun load() {
        if (loaded) {
            return
        }
        System.loadLibrary("sqlcipher")
        // The flag is set only after loadLibrary returns, so a failed load throws and a later call
        // tries again.
        loaded = true
    }
}
