/*
 * Connects the leaderboard fetchers to the GraphQL layer: it maps answers to results through
 * LeaderboardUtils, runs a query through a user agent's client under a session label, and reads
 * into four generated query answers. For each query the read path is Data.leaderboard, then name
 * (the GraphQL __typename) and entries (set only for the NGPLeaderboard variant), then page and
 * leaderboardPageFragment (the shared LeaderboardEntries fragment). PrevOccurrenceEntriesFetcher
 * hands name and that fragment, with the trace id, to LeaderboardResultMapper.mapEntries.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils

/**
 * Maps an entries answer to its status and page, as [LeaderboardUtils] does: by the leaderboard's
 * type name ([mapEntries]), and also by its entries' type name ([mapLeaderboard]).
 */
internal object LeaderboardResultMapper {
    /**
     * Delegates unchanged to LeaderboardUtils.fromInitializer; null arguments are passed on as
     * null.
     */
    fun mapEntries(leaderboard: String?, entries: LeaderboardEntries?, traceId: String?) =
        LeaderboardUtils.fromInitializer(leaderboard, entries, traceId)

    /**
     * Differs from mapEntries only in the extra entriesType argument, which goes to
     * LeaderboardUtils.resolve.
     */
    fun mapLeaderboard(leaderboard: String?, entriesType: String?, entries: LeaderboardEntries?, traceId: String?) =
        LeaderboardUtils.resolve(leaderboard, entriesType, entries, traceId)
}

internal val LeaderboardEntriesResponse.value get() = page

/**
 * error yields the trace id, not a failure, and PrevOccurrenceEntriesFetcher passes it as the
 * Response's third argument.
 */
internal val LeaderboardEntriesResponse.error get() = traceId

/**
 * A computed getter, so every read calls getGraphQLRepository again instead of keeping a client.
 */
internal val UserAgent.graphQLRepository: GraphQLClient get() = getGraphQLRepository()

/**
 * The session key is sent as the query's label. The response comes back whole, errors included;
 * the fetchers read it through dataAssertNoErrors, which throws when errors are present or data is
 * missing.
 */
internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>, sessionKey: String): ApolloResponse<D> =
    query(query, label = sessionKey)

// The answers' fields as the fetchers read them: the leaderboard (its type name), its entries (their
// type name) and the entries page.
internal val LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data.leaderboard get() = ngpLeaderboardPreviousOccurrence
/**
 * name is __typename, the GraphQL type the server resolved, not the leaderboard's own name.
 */
internal val LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence.name get() = __typename
/**
 * Null unless the answer matched the NGPLeaderboard inline fragment; other variants leave
 * onNGPLeaderboard null.
 */
internal val LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence.entries get() = onNGPLeaderboard?.moreEntries
/**
 * page is the receiver itself, so entries?.page equals entries.
 */
internal val LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries.page get() = this
internal val LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries.leaderboardPageFragment get() = leaderboardEntries
/**
 * The backward query's field is ngpLeaderboard_previousOccurrence, with an underscore, unlike the
 * forward query's.
 */
internal val LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data.leaderboard get() = ngpLeaderboard_previousOccurrence
internal val LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence.name get() = __typename
internal val LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence.entries get() = onNGPLeaderboard?.moreEntries
internal val LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries.page get() = this
internal val LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries.leaderboardPageFragment get() = leaderboardEntries
internal val LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data.leaderboard get() = ngpLeaderboard_previousOccurrence
internal val LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence.name get() = __typename
internal val LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence.entries get() = onNGPLeaderboard?.playerCentricEntries
internal val LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries.page get() = this
internal val LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries.leaderboardPageFragment get() = leaderboardEntries
/**
 * The current-occurrence query reads ngpLeaderboard rather than a previous-occurrence field.
 */
internal val LeaderboardPlayerCenteredEntriesQuery.Data.leaderboard get() = ngpLeaderboard
internal val LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard.name get() = __typename
internal val LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard.entries get() = onNGPLeaderboard?.playerCentricEntries
internal val LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries.page get() = this
/**
 * cursor returns __typename, the entries object's GraphQL type, not a paging position.
 */
internal val LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries.cursor get() = __typename
internal val LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries.leaderboardPageFragment get() = leaderboardEntries
