/*
 * Pins PlayerId.parse: whitespace-only input fails with ParseError.Blank, and any other input is
 * kept exactly, surrounding spaces included.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Outcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerIdTest {
    @Test
    fun blankInputFailsAndOtherInputIsKeptUntrimmed() {
        val blank = PlayerId.parse("   ")
        assertTrue(blank is Outcome.Failure && blank.error == PlayerId.ParseError.Blank)

        val parsed = PlayerId.parse(" p1 ") as Outcome.Success
        assertEquals(" p1 ", parsed.value.value)
    }
}
