/*
 * Checks two rules of the StatusCode enum. OK is the one constant that is a success and not an
 * error. value() maps each constant's numeric value back to that constant and returns null for a
 * number no constant carries, here 12345.
 */
package com.netflix.mediaclient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusCodeTest {
    @Test
    fun okIsTheOnlySuccess() {
        assertTrue(StatusCode.OK.isSuccess)
        assertFalse(StatusCode.OK.isError)
        StatusCode.values().filter { it != StatusCode.OK }.forEach {
            assertTrue("$it should be an error", it.isError)
            assertFalse(it.isSuccess)
        }
    }

    @Test
    fun valueLooksUpEachCodeAndNothingElse() {
        StatusCode.values().forEach { assertEquals(it, StatusCode.value(it.value)) }
        assertNull(StatusCode.value(12345))
    }
}
