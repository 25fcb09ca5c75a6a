/*
 * Checks CurrentPlayerEntryRequest.fetchEntry against a LoopbackGraphQL server for both shapes of
 * currentPlayerEntry. A real entry maps to position, rank, score and profile; the not-found
 * variant maps to a status with no entry. Each test opens its own server with use, so the server
 * is closed even when an assertion fails.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.player.profiles.Profile
import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentPlayerEntryRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrentPlayerEntryTest {
    @Test
    fun currentPlayersEntryIsRead() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","currentPlayerEntry":""" +
                """{"__typename":"NGPLeaderboard_Entry","position":7,"rank":6,"statValueAsInt":420,"player":{"__typename":"NGPPlayer",""" +
                """"id":"me","publicIdentity":{"__typename":"NGPPlayer_PublicIdentity","handle":{"fullHandle":"me#7"}}}}}}}"""

            val result = CurrentPlayerEntryRequest("req-1", "weekly", server.client).fetchEntry()

            assertEquals(StatusCode.OK, result.status)
            // req-1 was passed in, yet the result's id is trace-1, so requestId does not echo the
            // given id.
            assertEquals("trace-1", result.requestId)
            val entry = result.entry!!
            assertEquals(7, entry.getPosition())
            assertEquals(6, entry.getRank())
            // statValueAsInt 420 comes back as a Long score.
            assertEquals(420L, entry.getScore())
            // The Profile pairs the player id with publicIdentity.handle.fullHandle.
            assertEquals(Profile("me", "me#7"), entry.getProfile())
        }
    }

    @Test
    fun playerWithoutEntryGetsEntryNotFound() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","currentPlayerEntry":""" +
                """{"__typename":"NGPLeaderboard_EntryNotFoundError"}}}}"""

            val result = CurrentPlayerEntryRequest("req-2", "weekly", server.client).fetchEntry()

            // The __typename alone selects the not-found branch, and no entry fields are needed.
            assertEquals(StatusCode.ERROR_ENTRY_NOT_FOUND, result.status)
            assertNull(result.entry)
        }
    }
}
