/*
 * Each declaration is a one-step getter or call over generated Apollo types and adds no logic. The
 * names given here differ from the fields they read, so what each one returns is fixed by its
 * target field.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery

// The client and the previous occurrence's answer as PrevOccurrenceFetcher reads them: the
// leaderboard found, its name, its entry count and its period (next start, start).
internal val UserAgent.graphQLRepository: GraphQLClient get() = getGraphQLRepository()

/**
 * A function form of the dataAssertNoErrors property: it throws when the response has errors or no
 * data.
 */
internal fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors

internal val LeaderboardInfoPrevOccurrenceQuery.Data.leaderboard get() = ngpLeaderboardPreviousOccurrence
/**
 * Null whenever the answer is not the NGPLeaderboard variant.
 */
internal val LeaderboardInfoPrevOccurrenceQuery.Leaderboard.onLeaderboardFound get() = onNGPLeaderboard
/**
 * leaderboardId returns name, and occurrence returns totalPlayerEntries, a count.
 */
internal val LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard.leaderboardId get() = name
internal val LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard.occurrence get() = totalPlayerEntries
internal val LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard.period get() = recurringState
internal val LeaderboardInfoPrevOccurrenceQuery.RecurringState.occurrencePeriod get() = recurringStateEntries
/**
 * start returns nextStartDate and end returns startDate.
 */
internal val com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries.start get() = nextStartDate
internal val com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries.end get() = startDate
