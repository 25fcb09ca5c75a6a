/*
 * Derives 16 bytes with HKDF over SHA-256 from a fixed key, salt and info, and compares them, as
 * lowercase hex, with the expected output.
 */
package com.netflix.mediaclient.util.crypto.hkdf

import org.bouncycastle.crypto.digests.SHA256Digest
import org.junit.Assert.assertEquals
import org.junit.Test

class HKDFBytesGeneratorTest {
    /**
     * Two hex digits make one byte, so "0b0c" gives 11 and 12; values above 0x7f wrap to negative
     * Byte values.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** RFC 5869, test case 1 (SHA-256): the first 16 bytes of the output key material. */
    @Test
    fun matchesRfc5869TestCase1() {
        val generator = HKDFBytesGenerator(SHA256Digest())
        generator.init(
            HkdfParameters(
                ByteArray(22) { 0x0b },
                hex("000102030405060708090a0b0c"),
                hex("f0f1f2f3f4f5f6f7f8f9"),
            ),
        )
        val out = ByteArray(16)
        generator.generateBytes(out, 0)
        assertEquals("3cb25f25faacd57a90434f64d0362f2a", out.joinToString("") { "%02x".format(it) })
    }
}
