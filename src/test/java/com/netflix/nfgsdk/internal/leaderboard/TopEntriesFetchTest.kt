/*
 * Checks LeaderboardInfoFetcher from the request package and LeaderboardUtils.toStatus against a
 * LoopbackGraphQL server. The three cases are a page of two entries with cursors, the not-found
 * variant of ngpLeaderboard, and a server stopped before the call. The entry helper builds one
 * edge of JSON with rank equal to position, so callers only vary position, score, id and handle.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.player.profiles.Profile
import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopEntriesFetchTest {
    private fun entry(position: Int, score: Int, id: String, handle: String) =
        """{"node":{"__typename":"NGPLeaderboard_Entry","position":$position,"rank":$position,"statValueAsInt":$score,""" +
            """"player":{"__typename":"NGPPlayer","id":"$id","publicIdentity":{"__typename":"NGPPlayer_PublicIdentity","handle":{"fullHandle":"$handle"}}}}}"""

    @Test
    fun topEntriesPageIsMappedToEntriesWithCursors() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","topEntries":""" +
                """{"__typename":"NGPLeaderboard_EntriesConnection","pageInfo":{"__typename":"PageInfo","hasNextPage":true,""" +
                """"hasPreviousPage":false,"startCursor":"c1","endCursor":"c2"},"edges":[${entry(1, 900, "p1", "ana#1")},${entry(2, 750, "p2", "bo#2")}]}}}}"""

            val response = LeaderboardInfoFetcher("req-1", "weekly", 2, server.client).fetch()

            assertEquals(StatusCode.OK, response.status)
            // This response exposes traceId rather than requestId, and it is trace-1 rather than
            // the req-1 passed in.
            assertEquals("trace-1", response.traceId)
            val page = response.page!!
            assertEquals("c1", page.getStartCursor())
            assertEquals("c2", page.getEndCursor())
            // Scores keep the server's edge order: 900, then 750.
            assertEquals(listOf(900L, 750L), page.getEntries().map { it.getScore() })
            // The second edge's id and fullHandle make up its Profile.
            assertEquals(Profile("p2", "bo#2"), page.getEntries()[1].getProfile())
            // The request's variables carry the name under leaderboardName.
            assertTrue(server.requests.single().contains("\"leaderboardName\":\"weekly\""))
        }
    }

    @Test
    fun unknownLeaderboardGivesItsStatusAndNoPage() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}}"""

            // The answer sends only __typename NGPLeaderboard_NotFoundError, which maps to
            // ERROR_UNKNOWN_LEADERBOARD.
            val response = LeaderboardInfoFetcher("req-2", "gone", 5, server.client).fetch()

            assertEquals(StatusCode.ERROR_UNKNOWN_LEADERBOARD, response.status)
            assertNull(response.page)
        }
    }

    @Test
    fun unreachableServerIsANetworkError() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.stopServer()

            // With the server stopped, fetch throws instead of returning a status. runCatching
            // captures the exception, and the !! asserts that one was thrown.
            val failure = runCatching { LeaderboardInfoFetcher("req-3", "weekly", 5, server.client).fetch() }.exceptionOrNull()!!

            // toStatus maps that failure to ERROR_NETWORK.
            assertEquals(StatusCode.ERROR_NETWORK, LeaderboardUtils.toStatus(failure))
        }
    }
}
