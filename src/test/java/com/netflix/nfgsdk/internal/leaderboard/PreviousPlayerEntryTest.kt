/*
 * Checks that PlayerEntryFetcher reads the player's entry from the
 * ngpLeaderboard_previousOccurrence field and copes with a player whose publicIdentity is null.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.leaderboard.requests.PlayerEntryFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviousPlayerEntryTest {
    @Test
    fun previousOccurrenceEntryIsRead() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly","currentPlayerEntry":""" +
                """{"__typename":"NGPLeaderboard_Entry","position":3,"rank":3,"statValueAsInt":120,"player":{"__typename":"NGPPlayer",""" +
                """"id":"me","publicIdentity":null}}}}}"""

            // Same loopback setup as the current-entry tests, but the answer sits under the
            // previousOccurrence field.
            val result = PlayerEntryFetcher("req-1", "weekly", server.client).fetch()

            assertEquals(StatusCode.OK, result.status)
            assertEquals(120L, result.entry!!.getScore())
            // A null publicIdentity leaves the profile's handle null instead of failing the
            // mapping.
            assertNull(result.entry!!.getProfile().handle)
        }
    }
}
