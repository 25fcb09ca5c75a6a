/*
 * Looks up the current player's entry through the ngpLeaderboard_previousOccurrence node and maps
 * the GraphQL reply to a LeaderboardResult.CurrentPlayerEntry. fetch runs the query built from
 * input, labelled with requestKey, and passes that node plus the response trace id to parseEntry.
 * parseEntry decides in two levels: first by the leaderboard node's __typename, then, for a
 * matched leaderboard, by the typename of its currentPlayerEntry. Only an entry with data yields
 * OK. Each other case returns a null entry with a status code, and every result carries the trace
 * id.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboards.LeaderboardResponse as LeaderboardResult
import com.netflix.games.service.leaderboards.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as FetchPlayerByKeyQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFoundError as LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry as LeaderboardEntryModel
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils

/**
 * Requests the current player's entry on a leaderboard.
 */
internal class PlayerEntryFetcher(
    private val requestKey: String,
    private val input: String,
    private val graphQLRepository: GraphQLClient
) {
    /**
     * This is the log tag for the unknown-typename and ApolloException messages.
     */
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetch(): LeaderboardResult.CurrentPlayerEntry {
        val query = FetchPlayerByKeyQuery(input)
        val response = graphQLRepository.query(query, label = requestKey)

        // Errors from the query or from dataAssertNoErrors propagate to the caller, because only
        // the parsing sits inside a try block.
        return parseEntry(response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence, ResponseUtils.traceId(response))
    }

    private fun parseEntry(
        metric: FetchPlayerByKeyQuery.NgpLeaderboard_previousOccurrence?,
        requestId: String?
    ): LeaderboardResult.CurrentPlayerEntry {
        try {
            // A null node makes the typename null, so it lands in the else branch as
            // ERROR_UNKNOWN.
            when (metric?.__typename) {
                Leaderboard.type.name -> {
                    // We found a leaderboard entry -- parse the data.
                    val playerEntry = metric?.onNGPLeaderboard?.currentPlayerEntry
                    // If playerEntry is null or its typename matches neither case, control drops
                    // out of this inner when to the log and ERROR_UNKNOWN below.
                    when (playerEntry?.__typename) {
                        LeaderboardEntry.type.name -> {
                            // A matching typename without leaderboardEntry data returns
                            // ERROR_UNKNOWN at once, without logging.
                            val entry = playerEntry?.leaderboardEntry
                                ?: return LeaderboardResult.CurrentPlayerEntry(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN,
                                    requestId
                                )

                            // handle is null when the player has no public identity or its
                            // handle is absent.
                            return LeaderboardResult.CurrentPlayerEntry(
                                LeaderboardEntryModel(
                                    position = entry.position,
                                    rank = entry.rank,
                                    score = LeaderboardUtils.firstLong(
                                        entry.statValueAsInt
                                    ),
                                    playerId = entry.player.publicUser.id,
                                    handle = entry.player.publicUser.publicIdentity?.handle?.fullHandle
                                ),
                                LeaderboardStatus.OK,
                                requestId
                            )
                        }
                        // This case returns without logging, unlike the unmatched entry case
                        // below.
                        LeaderboardEntryNotFound.type.name -> {
                            // The player has no entry on this leaderboard.
                            return LeaderboardResult.CurrentPlayerEntry(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                requestId
                            )
                        }
                    }

                    // This is reached only when the inner when did not return, meaning playerEntry
                    // is null or has another typename, so the log may print null.
                    Log.e(tag, "Unknown typename: ${playerEntry?.__typename}")
                    return LeaderboardResult.CurrentPlayerEntry(null,
                        LeaderboardStatus.ERROR_UNKNOWN, requestId
                    )
                }
                // A missing leaderboard gives ERROR_UNKNOWN_LEADERBOARD, which is distinct from a
                // missing entry, and it is not logged.
                LeaderboardNotFound.type.name -> {
                    return LeaderboardResult.CurrentPlayerEntry(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId
                    )
                }
                else -> {
                    Log.e(tag, "Unknown typename: ${metric?.__typename}")
                    return LeaderboardResult.CurrentPlayerEntry(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while building the result maps to ERROR_INTERNAL and keeps
            // the request id.
            Log.e(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResult.CurrentPlayerEntry(null, LeaderboardStatus.ERROR_INTERNAL, requestId)
        }
    }
}
