/*
 * Fetches the current player's entry on one leaderboard and turns the GraphQL union result into a
 * LeaderboardResponse.CurrentPlayerEntry. fetchEntry builds the query from leaderboardId and runs
 * it through the GraphQL client, labelled with guid. It then hands the leaderboard node and the
 * response trace id to toResult. toResult checks __typename at two levels, first for the
 * leaderboard result and then for the current-player entry result, and maps each outcome to one
 * status code. Every response it returns carries that trace id, whether or not an entry was found.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboards.LeaderboardResponse
import com.netflix.games.service.leaderboards.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry as PlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFoundError as PlayerEntryNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry as LeaderboardEntryData
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils

internal class CurrentPlayerEntryRequest(
    private val guid: String,
    private val leaderboardId: String,
    private val graphQLRepository: GraphQLClient,
) {
    /**
     * Log tag for the unknown-typename and ApolloException messages written in toResult.
     */
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetchEntry(): LeaderboardResponse.CurrentPlayerEntry {
        val query = CurrentPlayerEntryQuery(leaderboardId)
        // The query call sits outside toResult's try block, so anything it throws reaches the
        // caller of fetchEntry and is not mapped to a status.
        val response = graphQLRepository.query(query, label = guid)

        // Also read outside the try block, so an exception thrown here is not turned into
        // ERROR_INTERNAL.
        val data =
            response.dataAssertNoErrors

        return toResult(
            data.ngpLeaderboard,
            ResponseUtils.traceId(response),
        )
    }

    /**
     * Status mapping: an entry with data gives OK, entry-not-found gives ERROR_ENTRY_NOT_FOUND and
     * leaderboard-not-found gives ERROR_UNKNOWN_LEADERBOARD. Any other or null typename gives
     * ERROR_UNKNOWN, and an ApolloException during mapping gives ERROR_INTERNAL.
     */
    private fun toResult(
        leaderboard: CurrentPlayerEntryQuery.NgpLeaderboard?,
        requestId: String?,
    ): LeaderboardResponse.CurrentPlayerEntry {
        try {
            // A null leaderboard yields a null typename, which falls to the else branch, logs
            // "Unknown typename: null" and returns ERROR_UNKNOWN.
            when (leaderboard?.__typename) {
                Leaderboard.type.name -> {
                    // This is null when onNGPLeaderboard or currentPlayerEntry is absent, and the
                    // resulting null typename then lands in the inner else branch.
                    val entryResult = leaderboard?.onNGPLeaderboard?.currentPlayerEntry
                    when (entryResult?.__typename) {
                        PlayerEntry.type.name -> {
                            val playerEntry = entryResult?.leaderboardEntry
                            return if (playerEntry != null) {
                                // The handle may be null. The player id is read without
                                // null checks.
                                LeaderboardResponse.CurrentPlayerEntry(
                                    LeaderboardEntryData(
                                        playerEntry.position,
                                        playerEntry.rank,
                                        LeaderboardUtils.firstLong(playerEntry.statValueAsInt),
                                        playerEntry
                                            .player
                                            .publicUser
                                            .id,
                                        playerEntry
                                            .player
                                            .publicUser
                                            .publicIdentity
                                            ?.handle
                                            ?.fullHandle,
                                    ),
                                    LeaderboardStatus.OK,
                                    requestId,
                                )
                            } else {
                                // The typename reported an entry but its payload is null, so this
                                // is reported as ERROR_UNKNOWN rather than as not-found.
                                LeaderboardResponse.CurrentPlayerEntry(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                            }
                        }

                        // The leaderboard exists but holds no entry for this player, and only this
                        // branch reports ERROR_ENTRY_NOT_FOUND.
                        PlayerEntryNotFound.type.name -> {
                            return LeaderboardResponse.CurrentPlayerEntry(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                requestId,
                            )
                        }

                        else -> {
                            Log.error(tag, "Unknown typename: ${entryResult?.__typename}")
                            return LeaderboardResponse.CurrentPlayerEntry(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                requestId,
                            )
                        }
                    }
                }

                // Reported separately from a missing entry so callers can tell an unknown
                // leaderboard id apart from a player with no score.
                LeaderboardNotFound.type.name -> {
                    return LeaderboardResponse.CurrentPlayerEntry(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId,
                    )
                }

                else -> {
                    Log.error(tag, "Unknown typename: ${leaderboard?.__typename}")
                    return LeaderboardResponse.CurrentPlayerEntry(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId,
                    )
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught, and any other exception type thrown while mapping
            // propagates unchanged.
            Log.error(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResponse.CurrentPlayerEntry(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId,
            )
        }
    }
}
