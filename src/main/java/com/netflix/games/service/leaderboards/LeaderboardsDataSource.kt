package com.netflix.games.service.leaderboards

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/**
 * Defines the data access layer for retrieving leaderboard-related information.
 *
 * It provides a set of methods for retrieving leaderboard entries, player entries, and information about leaderboards.
 *
 * All results are returned via callbacks encapsulated in result types, allowing consumers
 * to respond asynchronously while preserving status and traceability.
 */
internal interface LeaderboardsDataSource {

    /**
     * Fetches the top [count] entries for a given leaderboard.
     *
     * The result is returned via [PageCallback] and wrapped in [PageResult].
     *
     * @param leaderboardId Unique identifier of the leaderboard.
     * @param count Number of top entries to fetch.
     * @param option Additional leaderboard options.
     * @param callback Callback to receive a [PageResult] containing a [PageData].
     */
    fun getTopEntries(
            leaderboardId: String,
            count: Int,
            option: LeaderboardOption,
            callback: PageCallback
    )

    /**
     * Fetches the player's own entry on a given leaderboard.
     *
     * @param leaderboardId Unique leaderboard identifier.
     * @param option Leaderboard options.
     * @param callback Callback to receive the result, containing an [EntryData] or an error.
     */
    fun getPlayerEntry(
            leaderboardId: String,
            option: LeaderboardOption,
            callback: EntryCallback
    )

    /**
     * Retrieves a list of scores centered around the player's position on the leaderboard.
     *
     * @param leaderboardId Leaderboard identifier.
     * @param count Number of context scores to retrieve.
     * @param option Leaderboard options.
     * @param callback Callback to receive a [PageResult] containing a [PageData].
     */
    fun getPlayerCentricEntries(
            leaderboardId: String,
            count: Int,
            option: LeaderboardOption,
            callback: PageCallback
    )

    /**
     * Retrieves metadata about a leaderboard.
     *
     * Includes the leaderboard's name and the total number of entries.
     *
     * @param leaderboardId Unique leaderboard identifier.
     * @param option Leaderboard options.
     * @param callback Callback to receive an [InfoResult] containing an [InfoData].
     */
    fun getInfo(
            leaderboardId: String,
            option: LeaderboardOption,
            callback: InfoCallback
    )

    /**
     * Fetches more leaderboard entries starting from or around a paging token.
     *
     * [cursor] allows continuation of a previous fetch, enabling pagination.
     *
     * @param leaderboardId Unique leaderboard identifier.
     * @param cursor Token used for cursor-based pagination.
     * @param count Number of entries to retrieve.
     * @param direction Direction to use for fetching entries (forward or backward).
     * @param option Leaderboard options.
     * @param callback Callback to return the result in a [PageResult].
     */
    fun getMoreEntries(
            leaderboardId: String,
            cursor: String,
            count: Int,
            direction: FetchDirection,
            option: LeaderboardOption,
            callback: PageCallback
    )

    /**
     * Receives the outcome of getTopEntries, getPlayerCentricEntries and getMoreEntries. Because
     * it is a fun interface, a Kotlin lambda can be passed, as the client does. The client treats
     * a PageResult as a page only when status is OK and data is non-null. Any other combination is
     * reported by the status code alone, and its data is ignored.
     */
    fun interface PageCallback {
        // The client forwards this result without switching threads, so the caller's Callback runs
        // on whatever thread invokes this.
        fun onResult(leaderboardEntriesResult: PageResult)
    }

    /**
     * Receives the outcome of getPlayerEntry. On OK with non-null data, the client copies rank,
     * score, metadata and recurringTime into a LeaderboardEntry. OK with null data becomes an
     * error carrying code 0, the OK code itself.
     */
    fun interface EntryCallback {
        fun onResult(leaderboardEntryResult: EntryResult)
    }

    /**
     * Receives the outcome of getInfo. When status is OK, data.name must be non-null. A null name
     * throws NullPointerException in the client before the caller's Callback is reached, so no
     * result is delivered.
     */
    fun interface InfoCallback {
        fun onResult(leaderboardInfoResult: InfoResult)
    }

    /**
     * Represents a base result object for leaderboard-related data requests.
     *
     * This abstract class provides common properties shared across all result types, such as
     * the operation [status] and a [traceId] for diagnostics and tracking.
     *
     * @property status Indicates the result's success or specific failure reason.
     * @property traceId Optional identifier for correlating logs and diagnostics.
     */
    abstract class BaseResult(
            @JvmField val status: StatusCode,
            val traceId: String?
    )

    /**
     * Represents the result of a paginated leaderboard query.
     *
     * Extends [BaseResult] and adds a [data] payload containing the leaderboard page.
     *
     * @property data The leaderboard data returned, or `null` if unavailable.
     * @param status The result status (success, validation error, etc.).
     * @param traceId Optional diagnostic ID.
     */
    class PageResult(
            @JvmField val data: PageData?,
            status: StatusCode,
            traceId: String?
    ) : BaseResult(status, traceId)

    /**
     * Represents the result of a request for a player's leaderboard entry.
     *
     * Contains the individual player's [data] if found, or `null` otherwise.
     *
     * @property data The player's leaderboard entry.
     * @param status Status of the request.
     * @param traceId Optional tracking ID.
     */
    class EntryResult(
            @JvmField val data: EntryData?,
            status: StatusCode,
            traceId: String?
    ) : BaseResult(status, traceId)

    /**
     * Represents the result of a request for leaderboard metadata.
     *
     * Includes an [InfoData] describing the leaderboard, or `null` if not found.
     *
     * @property data The metadata about the leaderboard.
     * @param status Status of the request.
     * @param traceId Optional tracking ID.
     */
    class InfoResult(
            @JvmField val data: InfoData?,
            status: StatusCode,
            traceId: String?
    ) : BaseResult(status, traceId)
}
