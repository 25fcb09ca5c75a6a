package com.netflix.mediaclient.util

import java.security.MessageDigest

/**
 * SHA-256 hashing for values that must not be sent as they are (the crash reporter scrubs the
 * player id with it).
 */
object HashUtils {
    @JvmStatic
    fun hash(value: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
