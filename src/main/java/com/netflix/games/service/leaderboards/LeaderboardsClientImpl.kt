/*
 * Serves the game-facing LeaderboardsApi by passing each request to a LeaderboardsDataSource and
 * turning its callback result into a NetflixResult for the caller's Callback. Each public method
 * forwards its arguments unchanged and gives the data source a lambda that calls a private deliver
 * method. The three page calls share toPage, while the entry and info calls build their own
 * result. Data reaches the caller only when the status is OK and the payload is non-null;
 * otherwise the caller gets the status's integer code as an error, and the trace id is dropped.
 */
package com.netflix.games.service.leaderboards

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import com.netflix.games.logging.Loggable
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The tag and coroutine context have defaults, so a caller needs only the data source and logger;
 * none of these methods logs or launches a coroutine.
 */
internal class LeaderboardsClientImpl(
        private val dataSource: LeaderboardsDataSource,
        override val logger: Logger,
        override val tag: String = "LeaderboardsClientImpl",
        override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, LeaderboardsApi, CoroutineScope {

    companion object {}

    override fun getTopLeaderboardEntries(
            leaderboardId: String,
            count: Int,
            option: LeaderboardOption,
            callback: Callback<LeaderboardPage>
    ) {
        // Nothing is validated here, so an empty id or a zero count reaches the data source as
        // given.
        dataSource.getTopEntries(leaderboardId, count, option) { result ->
            deliverTopEntries(callback, this, result)
        }
    }

    /**
     * The client argument is never read; all conversion happens in toPage.
     */
    private fun deliverTopEntries(
            callback: Callback<LeaderboardPage>,
            client: LeaderboardsClientImpl,
            result: LeaderboardsDataSource.PageResult
    ) {
        callback.onResult(toPage(result))
    }

    /**
     * Continues from a cursor that toPage took from an earlier page's nextCursor or prevCursor,
     * reading in the given direction.
     */
    override fun getMoreLeaderboardEntries(
            leaderboardId: String,
            cursor: String,
            count: Int,
            direction: FetchDirection,
            option: LeaderboardOption,
            callback: Callback<LeaderboardPage>
    ) {
        dataSource.getMoreEntries(leaderboardId, cursor, count, direction, option) { result ->
            deliverMoreEntries(callback, this, result)
        }
    }

    private fun deliverMoreEntries(
            callback: Callback<LeaderboardPage>,
            client: LeaderboardsClientImpl,
            result: LeaderboardsDataSource.PageResult
    ) {
        callback.onResult(toPage(result))
    }

    override fun getPlayerLeaderboardEntry(
            leaderboardId: String,
            option: LeaderboardOption,
            callback: Callback<LeaderboardEntry>
    ) {
        dataSource.getPlayerEntry(leaderboardId, option) { result ->
            deliverEntry(callback, this, result)
        }
    }

    /**
     * The callback runs on whatever thread the data source calls back on.
     */
    private fun deliverEntry(
            callback: Callback<LeaderboardEntry>,
            client: LeaderboardsClientImpl,
            result: LeaderboardsDataSource.EntryResult
    ) {
        val entry = result.data

        // An OK status with null data falls into the error branch and reports code 0, the same
        // code that OK itself carries.
        val out =
            if (result.status == StatusCode.OK && entry != null) {
                // Copies the four fields one to one, so the data source's entry type never reaches
                // the caller.
                NetflixResult.withData(
                    LeaderboardEntry(
                        rank = entry.rank,
                        score = entry.score,
                        metadata = entry.metadata,
                        recurringTime = entry.recurringTime,
                    )
                )
            } else {
                // Example: ERROR_ENTRY_NOT_FOUND gives withError(-4003), while ERROR_UNKNOWN and
                // ERROR_INTERNAL both give -1 and cannot be told apart.
                NetflixResult.withError(result.status.code)
            }

        callback.onResult(out)
    }

    /**
     * Fetches entries around the player's own position and converts them through the same toPage
     * as the top and more calls.
     */
    override fun getPlayerCentricLeaderboardEntries(
            leaderboardId: String,
            count: Int,
            option: LeaderboardOption,
            callback: Callback<LeaderboardPage>
    ) {
        dataSource.getPlayerCentricEntries(leaderboardId, count, option) { result ->
            deliverCentricEntries(callback, this, result)
        }
    }

    private fun deliverCentricEntries(
            callback: Callback<LeaderboardPage>,
            client: LeaderboardsClientImpl,
            result: LeaderboardsDataSource.PageResult
    ) {
        callback.onResult(toPage(result))
    }

    override fun getLeaderboardInfo(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardInfo>
    ) {
        dataSource.getInfo(leaderboardId, option) { result ->
            deliverInfo(callback, this, result)
        }
    }

    private fun deliverInfo(
        callback: Callback<LeaderboardInfo>,
        client: LeaderboardsClientImpl,
        result: LeaderboardsDataSource.InfoResult
    ) {
        val info = result.data

        val out =
            if (result.status == StatusCode.OK && info != null) {
                // An OK result with info present must carry a non-null name, since the !! requires
                // one.
                NetflixResult.withData(
                    LeaderboardInfo(
                        name = info.name!!,
                        totalEntries = info.totalEntries,
                    )
                )
            } else {
                NetflixResult.withError(result.status.code)
            }

        callback.onResult(out)
    }

    /**
     * OK with non-null data becomes a page; every other status becomes an error carrying that
     * status's code.
     */
    private fun toPage(result: LeaderboardsDataSource.PageResult): NetflixResult<LeaderboardPage> {
        val data = result.data

        if (result.status == StatusCode.OK && data != null) {
            // The entries list must be non-null whenever data is present under OK; an empty list
            // yields a page with no entries and the cursors still set.
            val entries = data.entries!!
            val converted = entries.map { e ->
                LeaderboardEntry(
                        rank = e.rank,
                        score = e.score,
                        metadata = e.metadata,
                        recurringTime = e.recurringTime
                )
            }

            // The cursors pass through unchanged so the caller can hand them back to
            // getMoreLeaderboardEntries.
            val nextCursor = data.nextCursor
            val prevCursor = data.prevCursor

            return NetflixResult.withData(
                LeaderboardPage(
                    entries = converted,
                    nextCursor = nextCursor,
                    prevCursor = prevCursor
                )
            )
        }

        return NetflixResult.withError(result.status.code)
    }
}
