/*
 * Percent-encodes a fixed set of reserved characters and space, and leaves every other character
 * unchanged, including letters, digits and non-ASCII characters.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import java.util.Locale

object UrlEncoder {
    fun encode(input: String): String {
        val builder = StringBuilder()
        for (i in input.indices) {
            val character = input[i]
            if (character in "!#\$%&'\"()*+,/:;=?@[]{} ") {
                // The hex comes from the char code, e.g. space (32) gives "%20" and '!' (33) gives
                // "%21"; each listed character encodes to two digits.
                val encoded = "%" + Integer.toHexString(character.code).uppercase(Locale.ROOT)
                builder.append(encoded)
            } else {
                builder.append(character)
            }
        }
        return builder.toString()
    }
}
