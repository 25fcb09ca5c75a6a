package com.netflix.nfgsdk.internal.gamedata

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

/**
 * Decrypts a compact JWE with AES-GCM using the given key directly; the encrypted key in part 1 is
 * never read.
 */
internal val jweDecrypter: (jwe: String, key: Key) -> GameData = { jwe: String, key: Key ->
    // A JWE has 5 parts, each part separated by a period. Example:
    //   abcd.defg.hijk.lmnop.qrstu
    // - abcd is the encoded protected header
    // - defg is the encoded encrypted key
    // - hijk is the encoded IV byte array
    // - lmnop is the encoded ciphertext
    // - qrstu is the encoded tag used for authentication
    val jweParts = jwe.split(".")
    if (jweParts.size < 5) {
        // Fewer than 5 parts is rejected; any parts past the fifth are ignored.
        throw IllegalArgumentException("JWE encrypted key is malformed")
    }

    // This is the additional authenticated data (AAD).
    val aad = jweParts[0].toByteArray(Charsets.UTF_8)

    val decodeJwePart = fun(part: ByteString?): ByteArray {
        // decodeBase64 returns null on invalid input, which is turned into
        // IllegalArgumentException here.
        part?.toByteArray().let { decodedPart ->
            decodedPart?.let { return it }
            ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")
        }
    }

    val iv = decodeJwePart(jweParts[2].decodeBase64())
    val ciphertext = decodeJwePart(jweParts[3].decodeBase64())
    val authTag = decodeJwePart(jweParts[4].decodeBase64())

    Cipher.getInstance("AES/GCM/NoPadding").apply {
        // GCM expects the tag appended to the ciphertext; a 128-bit tag is 16 bytes. A wrong key
        // or tag makes doFinal throw.
        val aesKeySpec = GCMParameterSpec(128, iv)
        init(Cipher.DECRYPT_MODE, key, aesKeySpec)
        // The AAD is the header's still-encoded text, and it must be set before doFinal.
        updateAAD(aad)
    }.doFinal(ciphertext + authTag).decodeToString().let {
        GameData.parse(JSONObject(it))
    }
}
