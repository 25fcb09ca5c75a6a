package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.sdk.leaderboards.LeaderboardResponse
import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.nfgsdk.internal.leaderboard.fetcher.LatestDiffAndResetFetcher
import com.netflix.nfgsdk.internal.leaderboard.fetcher.LatestDiffFetcher
import com.netflix.nfgsdk.internal.leaderboard.request.PrevOccurrenceFetcher
import com.netflix.nfgsdk.internal.leaderboard.requests.FetchEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardSnapshotFetcher
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardInfoFetcher as TopEntriesRequest

/** The manager under the names the fetch functions and the repository take it by. */
internal typealias LeaderboardController = LeaderboardManager

/** What the info lookups read the user agent from: the manager, once the platform has started. */
internal typealias PinsApi = LeaderboardManager

// The request log's calls under the names the deliveries and the repository use.
internal fun LeaderboardLogger.logResult(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, status: String) =
    logCompleted(requestId, responseId, service, leaderboardName, status)

internal fun LeaderboardLogger.logRequest(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, status: String) =
    logCompleted(requestId, responseId, service, leaderboardName, status)

internal fun LeaderboardLogger.logError(requestId: String, status: String, message: String, error: Throwable) =
    logError(requestId, StatusCode.valueOf(status), LeaderboardException(message, error))

// The requests' calls and answers under the names the fetch functions read: each entries request
// answers a page (its entries, status and trace id), each info lookup the info.
internal suspend fun TopEntriesRequest.compute() = fetch().let { LeaderboardResponse.EntryPage(it.page, it.status, it.traceId) }

internal suspend fun LeaderboardSnapshotFetcher.compute() = fetch()

internal suspend fun LatestDiffFetcher.compute() = fetch()

internal suspend fun LatestDiffAndResetFetcher.compute() = fetch()

internal suspend fun FetchEntriesRequest.fetch() = fetchEntries()

internal suspend fun LeaderboardInfoFetcher.execute() = fetch()

internal suspend fun PrevOccurrenceFetcher.execute() = fetch()

internal fun LeaderboardResponse.EntryPage.response(): String? = requestId

internal val LeaderboardResponse.EntryPage.data get() = page

internal val LeaderboardResponse.EntryPage.leaderboardId get() = requestId

internal val LeaderboardResponse.Info.message get() = requestId

internal val LeaderboardResponse.Info.details get() = info
