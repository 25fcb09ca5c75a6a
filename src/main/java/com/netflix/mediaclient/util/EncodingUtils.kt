package com.netflix.mediaclient.util

import java.util.Base64

/** Base64 as the server sends binary values in JSON. */
object EncodingUtils {
    @JvmStatic
    fun decode(text: String?): ByteArray = Base64.getDecoder().decode(requireNotNull(text) { "nothing to decode" })

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}
