package com.netflix.nfgsdk.internal.cloudsave.codec

import java.util.Base64

/** A slot's bytes as the text the server stores them in: base64. */
internal object ContentCodec {
    fun encode(content: ByteArray): String = Base64.getEncoder().encodeToString(content)
}
