/*
 * Checks how LeaderboardsClientImpl turns data-source results into public NetflixResult values.
 * HeldDataSource answers every page call with one fixed PageResult and the player-entry call with
 * one fixed EntryResult, and it calls back synchronously. The client's callbacks have therefore
 * run by the time the assertions read the captured variables.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.games.LogcatLogger
import com.netflix.games.NetflixResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.service.leaderboards.EntryData
import com.netflix.games.service.leaderboards.LeaderboardsClientImpl
import com.netflix.games.service.leaderboards.LeaderboardsDataSource
import com.netflix.games.service.leaderboards.PageData
import com.netflix.games.service.leaderboards.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LeaderboardsClientTest {
    /** Answers from what the test put in it, as a data source over the server would. */
    private class HeldDataSource(
        val page: LeaderboardsDataSource.PageResult,
        val entry: LeaderboardsDataSource.EntryResult,
    ) : LeaderboardsDataSource {
        override fun getTopEntries(leaderboardId: String, count: Int, option: LeaderboardOption, callback: LeaderboardsDataSource.PageCallback) =
            callback.onResult(page)

        override fun getPlayerEntry(leaderboardId: String, option: LeaderboardOption, callback: LeaderboardsDataSource.EntryCallback) =
            callback.onResult(entry)

        override fun getPlayerCentricEntries(leaderboardId: String, count: Int, option: LeaderboardOption, callback: LeaderboardsDataSource.PageCallback) =
            callback.onResult(page)

        /**
         * getInfo is not used by this test and throws if called.
         */
        override fun getInfo(leaderboardId: String, option: LeaderboardOption, callback: LeaderboardsDataSource.InfoCallback) =
            throw UnsupportedOperationException()

        override fun getMoreEntries(
            leaderboardId: String, cursor: String, count: Int, direction: FetchDirection, option: LeaderboardOption,
            callback: LeaderboardsDataSource.PageCallback,
        ) = callback.onResult(page)
    }

    @Test
    fun okPageBecomesTheApiPageAndAFailedEntryItsStatusCode() {
        // An OK page holding one entry with next as its cursor, and an entry result that failed
        // with ERROR_NETWORK and has no data.
        val source = HeldDataSource(
            LeaderboardsDataSource.PageResult(
                PageData(listOf(EntryData(1, 900, "m", 77L)), "next", null), StatusCode.OK, "t1"),
            LeaderboardsDataSource.EntryResult(null, StatusCode.ERROR_NETWORK, "t2"),
        )
        val client = LeaderboardsClientImpl(source, LogcatLogger())

        var page: NetflixResult<LeaderboardPage>? = null
        // The lambda runs inside the call, because the source answers synchronously.
        client.getTopLeaderboardEntries("weekly", 10, LeaderboardOption.CURRENT) { page = it }
        var entry: NetflixResult<LeaderboardEntry>? = null
        client.getPlayerLeaderboardEntry("weekly", LeaderboardOption.CURRENT) { entry = it }

        // EntryData's four values carry over in order into LeaderboardEntry, and the page keeps
        // next and the null cursor.
        assertEquals(LeaderboardPage(listOf(LeaderboardEntry(1, 900, "m", 77L)), "next", null), page!!.data)
        assertNull(entry!!.data)
        // ERROR_NETWORK comes out as error code -7, with null data.
        assertEquals(-7, entry!!.error!!.code)
    }
}
