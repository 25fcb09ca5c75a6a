/*
 * Submits a stat for a fresh board name and seeds another player's score in Progression.stats and
 * an ended occurrence in Progression.previousStats. It then reads the board through each
 * leaderboards call with both the CURRENT and the PREVIOUS option. Pages are followed by cursor:
 * the top page's nextCursor leads AFTER to the next entries, and that page's prevCursor leads
 * BEFORE back. The System.nanoTime suffix gives the board a name no earlier run wrote to the
 * shared server maps.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.progression.ProgressionTesting.signIn
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import gameserver.Progression
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The leaderboards the game reads through NetflixGames, ranked by the game-server stand-in from submitted stats. */
@RunWith(AppStartTestRunner::class)
class LeaderboardsTest {
    @Test
    fun entriesAreRankedFromTheSubmittedStat() {
        // me is the signed-in profile guid, used below as this player's key in the previous
        // occurrence.
        val me = checkNotNull(signIn().getCurrentProfileGuid())
        val games = NetflixGames.getInstance()
        val board = "lb-" + System.nanoTime()
        // Another player's device sent 90 for the same stat before.
        Progression.stats.getOrPut(board) { HashMap() }["profile-2"] = 90L
        // The stat carries the board's name, 40 for this player, so the board ranks 40 against the
        // seeded 90.
        await<SubmitStatRecordResult> { done -> games.statsApi.submitStatNow(StatRecord(board, 40), done) }
        val api = games.leaderboardsApi

        val info = await<LeaderboardInfo> { done -> api.getLeaderboardInfo(board, LeaderboardOption.CURRENT, done) }
        // A page size of 1 keeps only the leader, 90 at rank 1, and its nextCursor points on to
        // rank 2.
        val top = await<LeaderboardPage> { done -> api.getTopLeaderboardEntries(board, 1, LeaderboardOption.CURRENT, done) }
        val after = await<LeaderboardPage> { done ->
            api.getMoreLeaderboardEntries(board, top.data!!.nextCursor!!, 5, FetchDirection.AFTER, LeaderboardOption.CURRENT, done)
        }
        // From the rank-2 page, BEFORE leads back to the leader, 90.
        val before = await<LeaderboardPage> { done ->
            api.getMoreLeaderboardEntries(board, after.data!!.prevCursor!!, 5, FetchDirection.BEFORE, LeaderboardOption.CURRENT, done)
        }
        val mine = await<LeaderboardEntry> { done -> api.getPlayerLeaderboardEntry(board, LeaderboardOption.CURRENT, done) }
        // Asking for 3 around this player returns both entries, since the board has only two.
        val around = await<LeaderboardPage> { done -> api.getPlayerCentricLeaderboardEntries(board, 3, LeaderboardOption.CURRENT, done) }
        // An unknown board and an empty name give different error codes, -4001 and -4002, asserted
        // below.
        val unknown = await<LeaderboardPage> { done -> api.getTopLeaderboardEntries("no-$board", 5, LeaderboardOption.CURRENT, done) }
        val unnamed = await<LeaderboardPage> { done -> api.getTopLeaderboardEntries("", 5, LeaderboardOption.CURRENT, done) }
        // The ended occurrence: the other player 70, this one 55.
        Progression.previousStats[board] = hashMapOf("profile-2" to 70L, me to 55L)
        val previous = LeaderboardOption.PREVIOUS
        // PREVIOUS reads previousStats: the same two players, now 70 and 55, so the info still
        // counts 2 entries.
        val prevInfo = await<LeaderboardInfo> { done -> api.getLeaderboardInfo(board, previous, done) }
        val prevTop = await<LeaderboardPage> { done -> api.getTopLeaderboardEntries(board, 1, previous, done) }
        // In the ended occurrence, AFTER from the top page gives 55 and BEFORE from there gives 70
        // again.
        val prevAfter = await<LeaderboardPage> { done -> api.getMoreLeaderboardEntries(board, prevTop.data!!.nextCursor!!, 5, FetchDirection.AFTER, previous, done) }
        val prevBefore = await<LeaderboardPage> { done -> api.getMoreLeaderboardEntries(board, prevAfter.data!!.prevCursor!!, 5, FetchDirection.BEFORE, previous, done) }
        val prevAround = await<LeaderboardPage> { done -> api.getPlayerCentricLeaderboardEntries(board, 3, previous, done) }

        assertEquals(LeaderboardInfo(board, 2), info.data)
        assertEquals(listOf(1L to 90L), top.data!!.entries.map { it.rank to it.score })
        assertEquals(listOf(2L to 40L), after.data!!.entries.map { it.rank to it.score })
        assertEquals(listOf(90L), before.data!!.entries.map { it.score })
        assertEquals(2L to 40L, mine.data!!.rank to mine.data!!.score)
        assertEquals(listOf(90L, 40L), around.data!!.entries.map { it.score })
        // The unknown board is an error with code -4001 rather than an empty page.
        assertEquals(-4001, unknown.error?.code)
        assertEquals(-4002, unnamed.error?.code)                   // an empty name is a validation error
        assertEquals(LeaderboardInfo(board, 2), prevInfo.data)
        assertEquals(listOf(55L), prevAfter.data!!.entries.map { it.score })
        assertEquals(listOf(70L), prevBefore.data!!.entries.map { it.score })
        assertEquals(listOf(70L, 55L), prevAround.data!!.entries.map { it.score })
    }
}
