package com.netflix.games.social.requests

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.metrics.MetricsReporter
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.toSocialPlayers
import com.netflix.games.social.network.BlockedUsersFetcher
import com.netflix.games.social.network.FetchMetricsCall
import com.netflix.games.social.network.ReceivedInvitationsCall
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Fetches the current player's list of [relationship] from the server, stores it in the social
 * database (which tells the game's handlers what changed) and answers the stored list.
 */
internal abstract class PlayerListRequest(
    private val userAgent: UserAgent,
    private val database: SocialDatabaseManager,
    private val relationship: SocialRelationship,
    private val reporter: MetricsReporter,
) {
    protected abstract suspend fun fetch(playerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    protected suspend fun fetchList(): NetflixResult<List<SocialProfile>> {
        val playerId = userAgent.getCurrentPlayerId() ?: return NetflixResult.withError(-3, "player not selected")
        val result = fetch(playerId)
        val players = result.data ?: return NetflixResult.withError(result.error?.code ?: -1, result.error?.message)
        database.insertServerList(playerId, players, relationship)
        reporter.debug("nf_socialRequests") { "$relationship list of $playerId: ${players.size} players" }
        return NetflixResult.withData(database.getAllEntries(playerId).filter { it.relationship == relationship }.toSocialPlayers())
    }
}

/** The current player's friends. */
internal class ProfilesRequest(
    context: Context,
    userAgent: UserAgent,
    database: SocialDatabaseManager,
    private val client: GraphQLClient,
    private val requestId: String,
    reporter: MetricsReporter,
) : PlayerListRequest(userAgent, database, SocialRelationship.CONNECTED, reporter) {
    override suspend fun fetch(playerId: String) = FetchMetricsCall(client, "", playerId, requestId).execute()

    suspend fun fetchProfiles() = fetchList()
}

/** The players the current player blocked. */
internal class BlockedProfilesRequest(
    context: Context,
    userAgent: UserAgent,
    database: SocialDatabaseManager,
    private val client: GraphQLClient,
    private val requestId: String,
    reporter: MetricsReporter,
) : PlayerListRequest(userAgent, database, SocialRelationship.BLOCKED, reporter) {
    override suspend fun fetch(playerId: String) = BlockedUsersFetcher(client, playerId, requestId).fetch()

    suspend fun fetchBlockedProfiles() = fetchList()
}

/** The players who invited the current player to be friends. */
internal class InvitationsRequest(
    userAgent: UserAgent,
    database: SocialDatabaseManager,
    private val client: GraphQLClient,
    private val requestId: String,
    reporter: MetricsReporter,
) : PlayerListRequest(userAgent, database, SocialRelationship.INCOMING_INVITE, reporter) {
    override suspend fun fetch(playerId: String) = ReceivedInvitationsCall(client, playerId, requestId).execute()

    suspend fun fetchInvitations() = fetchList()
}
