/*
 * Submits two values of a fresh stat, one through submitStat and one through submitStatNow, then
 * reads the server's aggregate for the name. The aggregate 12 = 5 + 7 shows the first value
 * reached the server by the time it was read. A name never submitted is answered with error code
 * -3002.
 */
package com.netflix.games.progression.stats

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Stats the game submits through NetflixGames, kept and aggregated by the game-server stand-in. */
@RunWith(AppStartTestRunner::class)
class StatsTest {
    @Test
    fun submittedValuesAddUpInTheAggregate() {
        signIn()
        val stats = NetflixGames.getInstance().statsApi
        val name = "gems-" + System.nanoTime()

        stats.submitStat(StatRecord(name, 5))
        val now = await<SubmitStatRecordResult> { done -> stats.submitStatNow(StatRecord(name, 7), done) }
        val aggregate = await<AggregatedStat> { done -> stats.getAggregatedStat(name, done) }
        val neverSent = await<AggregatedStat> { done -> stats.getAggregatedStat("never-$name", done) }

        // submitStatNow echoes the record it sent, 7, not the running total.
        assertEquals(StatRecord(name, 7), now.data!!.record)
        assertEquals(AggregatedStat(name, 12), aggregate.data)
        assertEquals(-3002, neverSent.error?.code)
    }
}
