/*
 * Maps the names other leaderboard code calls onto the real request classes and generated GraphQL
 * fields. The four factory functions build a new fetcher on every call from a request id,
 * leaderboard id, count and UserAgent. Lookup and SnapshotLookup hand the fetcher the agent's
 * GraphQL client, while Validated and Snapshot hand over the agent itself. The two mapper objects
 * and the extension properties only forward or rename, and no state is kept between calls.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.leaderboard.fetcher.LatestDiffAndResetFetcher
import com.netflix.nfgsdk.internal.leaderboard.fetcher.LatestDiffFetcher
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardInfoFetcher as TopEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse

// The requests as the fetch functions name them: top entries (Lookup, SnapshotLookup for
// the previous occurrence) and the entries around the player (Validated, Snapshot), each answering a page.
internal fun Lookup(requestId: String, leaderboardId: String, count: Int, userAgent: UserAgent) =
    TopEntriesRequest(requestId, leaderboardId, count, userAgent.getGraphQLRepository())

/**
 * Takes the same arguments as Lookup but builds a LeaderboardSnapshotFetcher, with the GraphQL
 * client read from the agent at call time.
 */
internal fun SnapshotLookup(requestId: String, leaderboardId: String, count: Int, userAgent: UserAgent) =
    LeaderboardSnapshotFetcher(requestId, leaderboardId, count, userAgent.getGraphQLRepository())

/**
 * Passes the whole UserAgent, not its client, so the fetcher reaches the client on its own.
 */
internal fun Validated(requestId: String, leaderboardId: String, count: Int, userAgent: UserAgent) =
    LatestDiffFetcher(requestId, leaderboardId, count, userAgent)

/**
 * Has the same shape as Validated but builds a LatestDiffAndResetFetcher.
 */
internal fun Snapshot(requestId: String, leaderboardId: String, count: Int, userAgent: UserAgent) =
    LatestDiffAndResetFetcher(requestId, leaderboardId, count, userAgent)

/** A failure's status: network, else internal. */
internal object ErrorMapper {
    // Delegates entirely to LeaderboardUtils.toStatus, so the mapping rules live there.
    fun toStatus(e: Throwable) = LeaderboardUtils.toStatus(e)
}

/** An entries answer: the leaderboard's type name, its entries, the trace id. */
internal object ResponseMapper {
    /**
     * Forwards all three nullable inputs unchanged to LeaderboardUtils.fromInitializer, which
     * decides how a null type name or a null entries fragment is handled.
     */
    fun toEntriesResult(typename: String?, entries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries?, requestId: String?) =
        LeaderboardUtils.fromInitializer(typename, entries, requestId)
}

/**
 * The getter calls getGraphQLRepository on every read and caches nothing.
 */
internal val UserAgent.graphQLRepository: GraphQLClient get() = getGraphQLRepository()

/**
 * A plain rename of the response's page.
 */
internal val LeaderboardEntriesResponse.entries get() = page

/**
 * A plain rename of traceId, which is the trace id the response carries.
 */
internal val LeaderboardEntriesResponse.requestId get() = traceId

// The more-entries answers' fields as FetchEntriesRequest reads them.
internal val LeaderboardMoreEntriesForwardQuery.Data.leaderboard get() = ngpLeaderboard
/**
 * Each getter only renames a generated field, so reading a forward page walks ngpLeaderboard, then
 * onNGPLeaderboard, then moreEntries, then leaderboardEntries.
 */
internal val LeaderboardMoreEntriesForwardQuery.NgpLeaderboard.onLeaderboard get() = onNGPLeaderboard
internal val LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard.entries get() = moreEntries
internal val LeaderboardMoreEntriesForwardQuery.MoreEntries.entriesPage get() = leaderboardEntries
/**
 * Mirrors the forward chain field for field on the backward query's generated types.
 */
internal val LeaderboardMoreEntriesBackwardQuery.Data.leaderboard get() = ngpLeaderboard
internal val LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard.onLeaderboard get() = onNGPLeaderboard
internal val LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard.entries get() = moreEntries
internal val LeaderboardMoreEntriesBackwardQuery.MoreEntries.entriesPage get() = leaderboardEntries
