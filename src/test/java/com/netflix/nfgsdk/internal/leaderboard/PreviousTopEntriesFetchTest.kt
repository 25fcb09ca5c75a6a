/*
 * Checks that LeaderboardSnapshotFetcher maps the top entries under
 * ngpLeaderboard_previousOccurrence into a page, against a LoopbackGraphQL server. The answer
 * holds one edge, so the page has exactly one entry.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardSnapshotFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviousTopEntriesFetchTest {
    @Test
    fun previousOccurrenceTopEntriesAreMapped() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly","topEntries":""" +
                """{"__typename":"NGPLeaderboard_EntriesConnection","pageInfo":{"__typename":"PageInfo","hasNextPage":false,""" +
                """"hasPreviousPage":false,"startCursor":"s","endCursor":"e"},"edges":[{"node":{"__typename":"NGPLeaderboard_Entry",""" +
                """"position":1,"rank":1,"statValueAsInt":55,"player":{"__typename":"NGPPlayer","id":"p9","publicIdentity":null}}}]}}}}"""

            val result = LeaderboardSnapshotFetcher("req-1", "weekly", 1, server.client).fetch()

            assertEquals(StatusCode.OK, result.status)
            val entry = result.page!!.getEntries().single()
            assertEquals(55L, entry.getScore())
            // playerId comes from the player's id; with publicIdentity null there is no handle to
            // check.
            assertEquals("p9", entry.getProfile().playerId)
            // The operation name in the request body shows which query was sent.
            assertTrue(server.requests.single().contains("LeaderboardTopEntriesPrevOccurrence"))
        }
    }
}
