package com.netflix.games.social.ui.agent

import android.content.Context
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.FriendIdResolver
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialSettingUpdater
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.MetricLogger
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.requests.BlockedProfilesRequest
import com.netflix.games.social.requests.InvitationsRequest
import com.netflix.games.social.requests.SuggestionsRequest
import com.netflix.games.social.network.PlayerHandleLookup
import com.netflix.games.social.requests.ProfilesRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.cloudsave.util.RequestIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SocialSettingValue

/**
 * The social screens' data source over the signed-in player's GraphQL client. The online
 * visibility is the player's game-presence privacy setting: read with `NpgPrivacySetting`, changed
 * with [GamePresenceUpdate]; the last value read or saved is kept for [currentOnlineVisibility].
 */
class SocialUiAgentImpl(val context: Context, private val userAgent: UserAgent) : SocialDataSource {
    @Volatile
    override var settingId: String? = null
        private set

    @Volatile
    private var gamePresence: SocialSettingValue? = null

    override fun currentOnlineVisibility(): SocialSettingValue? = gamePresence

    override suspend fun fetchOnlineVisibility(): NetflixResult<SocialSettingValue> = try {
        val setting = userAgent.graphQLRepository.query(NpgPrivacySettingQuery()).dataAssertNoErrors
            .ngpCurrentPlayer?.privacySettings?.settings?.firstOrNull { it != null }
        if (setting == null) {
            NetflixResult.withError(-1, "no privacy setting")
        } else {
            settingId = setting.id
            gamePresence = setting.scope
            NetflixResult.withData(setting.scope)
        }
    } catch (e: ApolloException) {
        // Network failures get their own code, as the setting's update reports them.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
    }

    override suspend fun updateOnlineVisibility(value: SocialSettingValue): NetflixResult<SocialOperationResult> =
        GamePresenceUpdate(value, this)(userAgent)

    fun onGamePresenceUpdated(value: SocialSettingValue) {
        gamePresence = value
    }

    /** The social state the game's API works on too: the current player's social database and the player operations. */
    private fun socialClient() = NetflixGames.getInstance().socialClient

    internal val socialDatabaseManager: SocialDatabaseManager
        get() = socialClient().socialDb()

    /**
     * Runs [request] for the player on the server; once it succeeds, [local] records it on the
     * stored entry of that player, as the game's API does ([agent]'s player is the current one).
     */
    internal suspend fun runPlayerAction(
        playerId: String,
        agent: UserAgent,
        request: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> = socialClient().performPlayerOperation(playerId, request, local)

    internal suspend fun performPlayerOperation(
        playerId: String,
        agent: UserAgent,
        request: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ) = runPlayerAction(playerId, agent, request, local)

    /** Ends the friendship on the server, then runs [before] and [local] on the stored entry. */
    internal suspend fun runFriendOperation(
        playerId: String,
        agent: UserAgent,
        before: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ) = runPlayerAction(playerId, agent, { client, id -> FriendIdResolver(client, id).resolve() }) { database, entry ->
        before(database, entry)
        local(database, entry)
    }

    suspend fun blockPlayer(playerId: String) = BlockPlayerCoroutine(this, playerId)(userAgent)

    suspend fun unblockPlayer(playerId: String) = unblockPlayer(playerId, userAgent)

    suspend fun removeFriend(playerId: String) = RemoveFriendAction(this, playerId)(userAgent)

    suspend fun acceptInvite(playerId: String) = runPlayerAction(
        playerId,
        userAgent,
        { client, id -> acceptInviteOnServer(client, id) },
        { database, entry -> acceptInviteLocally(database, entry) },
    )

    // The lists are fetched as the game's API fetches them and land in the same social database.
    override suspend fun loadFriends(): NetflixResult<List<SocialPlayer>> = listResult {
        ProfilesRequest(context, userAgent, socialDatabaseManager, socialClient().networkClient(), RequestIds.newRequestId(), MetricLogger()).fetchProfiles()
    }

    override suspend fun loadRequests(): NetflixResult<List<SocialPlayer>> = listResult {
        InvitationsRequest(userAgent, socialDatabaseManager, socialClient().networkClient(), RequestIds.newRequestId(), MetricLogger()).fetchInvitations()
    }

    /** A list's failure, an unreadable answer included, is a failed result, as the game's API reports it. */
    private suspend fun listResult(fetch: suspend () -> NetflixResult<List<SocialPlayer>>): NetflixResult<List<SocialPlayer>> = try {
        fetch()
    } catch (e: Exception) {
        NetflixResult.withError(-1, e.localizedMessage)
    }

    override fun friendsFlow(): Flow<List<SocialPlayer>> = playersFlow(SocialRelationship.CONNECTED)

    override fun requestsFlow(): Flow<List<SocialPlayer>> = playersFlow(SocialRelationship.INCOMING_INVITE)

    override suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>> = listResult {
        BlockedProfilesRequest(context, userAgent, socialDatabaseManager, socialClient().networkClient(), RequestIds.newRequestId(), MetricLogger()).fetchBlockedProfiles()
    }

    override fun blockedFlow(): Flow<List<SocialPlayer>> = playersFlow(SocialRelationship.BLOCKED)

    override suspend fun loadSuggestions(): NetflixResult<List<SocialPlayer>> = listResult {
        SuggestionsRequest(userAgent, socialDatabaseManager, socialClient().networkClient(), RequestIds.newRequestId(), MetricLogger()).fetchSuggestions()
    }

    override fun suggestionsFlow(): Flow<List<SocialPlayer>> = playersFlow(SocialRelationship.SUGGESTED)

    override suspend fun findUser(p0: String): NetflixResult<SocialPlayer?> = try {
        PlayerHandleLookup(socialClient().networkClient(), p0, RequestIds.newRequestId()).execute()
    } catch (e: Exception) {
        NetflixResult.withError(-1, e.localizedMessage)
    }

    /** The current player's stored players of [relationship]; empty with no player signed in. */
    private fun playersFlow(relationship: SocialRelationship): Flow<List<SocialPlayer>> {
        val playerId = userAgent.getCurrentPlayerId() ?: return flowOf(emptyList())
        return socialDatabaseManager.getSocialPlayersFlow(playerId, relationship).map { it.filterNotNull() }
    }
}

private val Agent.graphQLRepository get() = getGraphQLRepository()

private class GamePresenceUpdate(private val settingValue: SocialSettingValue, private val collector: SocialUiAgentImpl) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // Sends the chosen value for the GAME_PRESENCE setting through the user's GraphQL
        // repository.
        val updater = SocialSettingUpdater(
            agent.graphQLRepository,
            "GAME_PRESENCE",
            settingValue,
        )
        val result = updater.update()
        // Only a result carrying data notifies the collector; a failed result is still returned
        // unchanged.
        if (result.data != null) {
            collector.onGamePresenceUpdated(settingValue)
        }

        return result
    }
}

private class DatabaseActionRunner(
    private val action: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    private val collector: SocialUiAgentImpl,
    private val entry: SocialPlayerEntry,
) {
    /**
     * The database manager is read when invoked, not when constructed, then the action runs on the
     * stored entry.
     */
    suspend operator fun invoke() {
        val cache = collector.socialDatabaseManager
        action(cache, entry)
    }
}

private class RemoveFriendAction(private val collector: SocialUiAgentImpl, private val playerId: String) {
    /**
     * The first callback is a no-op; only the second does work, removing the friendship from the
     * local database.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> = collector.runFriendOperation(
        playerId,
        agent,
        { _, _ -> },
        { database, entry -> database.removeFriendship(entry) },
    )
}
