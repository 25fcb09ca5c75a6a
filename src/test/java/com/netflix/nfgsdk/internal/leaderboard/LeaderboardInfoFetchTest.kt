/*
 * Checks that LeaderboardInfoFetcher maps an ngpLeaderboard response into a LeaderboardInfoImpl
 * with an OK status, using a LoopbackGraphQL server opened and closed inside the test.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardInfoFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LeaderboardInfoFetchTest {
    @Test
    fun leaderboardInfoCarriesNameCountAndDates() = runBlocking {
        LoopbackGraphQL().use { server ->
            server.answer = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","totalPlayerEntries":31,""" +
                """"recurringState":{"__typename":"NGPLeaderboard_RecurringState","nextStartDate":"2026-12-21","startDate":"2026-12-14"}}}}"""

            val result = LeaderboardInfoFetcher("req-1", "weekly", server.client).fetch()

            assertEquals(StatusCode.OK, result.status)
            // Arguments run name, totalPlayerEntries, recurringState.nextStartDate, then
            // startDate, so the next date comes before the start date. The check relies on
            // LeaderboardInfoImpl equality.
            assertEquals(LeaderboardInfoImpl("weekly", 31, "2026-12-21", "2026-12-14"), result.info)
            // The id is trace-1, not the req-1 passed to the fetcher.
            assertEquals("trace-1", result.requestId)
        }
    }
}
