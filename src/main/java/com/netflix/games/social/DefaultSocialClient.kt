package com.netflix.games.social

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.FriendIdResolver
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.data.SocialOperations
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import java.util.concurrent.CopyOnWriteArraySet
import com.netflix.games.social.ui.SocialFeatureFlags as SocialFeatures

/**
 * The social state the service works on: the feature switches of the SDK config, the social
 * database of the current player, the GraphQL client of the user agent and the game's
 * [SocialEventHandler]s, which hear every change the database records.
 */
internal class DefaultSocialClient(
    context: Context,
    private val userAgent: UserAgent,
    private val features: () -> SocialFeatures?,
) : SocialClient, SocialOperations, SocialEventHandler {
    private val handlers = CopyOnWriteArraySet<SocialEventHandler>()
    private val database = SocialDatabaseManager(context, this)

    override fun addEventHandler(callback: SocialEventHandler) {
        handlers.add(callback)
    }

    override fun removeEventHandler(callback: SocialEventHandler) {
        handlers.remove(callback)
    }

    override fun socialDb(): SocialDatabaseManager = database

    override fun networkClient(): GraphQLClient = userAgent.getGraphQLRepository()

    override fun isSocialEnabled(): Boolean = features()?.friends?.enabled == true

    override fun isBlockEnabled(): Boolean = features()?.blocking?.enabled == true

    override fun isReportEnabled(): Boolean = features()?.reporting?.enabled == true

    /** Removes the friend on the server; once removed, the stored friendship ends too. */
    override suspend fun performOperation(playerId: String): NetflixResult<SocialOperationResult> =
        performPlayerOperation(playerId, { client, id -> FriendIdResolver(client, id).resolve() }) { db, entry -> db.removeFriendship(entry) }

    /**
     * Runs [request] for [playerId] on the server; once it succeeds, [local] records it on the
     * current player's stored entry for that player (when one is stored), which tells the game's
     * handlers what changed.
     */
    internal suspend fun performPlayerOperation(
        playerId: String,
        request: suspend (GraphQLClient, String) -> NetflixResult<SocialOperationResult>,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        val result = request(networkClient(), playerId)
        val currentPlayerId = userAgent.getCurrentPlayerId()
        if (result.error == null && currentPlayerId != null) {
            database.getSocialPlayerEntry(currentPlayerId, playerId)?.let { local(database, it) }
        }
        return result
    }

    override fun onFriendAdded(profile: Profile) = handlers.forEach { it.onFriendAdded(profile) }

    override fun onFriendRemoved(profile: Profile) = handlers.forEach { it.onFriendRemoved(profile) }

    override fun onPresenceUpdated(info: PresenceInfo) = handlers.forEach { it.onPresenceUpdated(info) }

    override fun onBlockAdded(profile: Profile) = handlers.forEach { it.onBlockAdded(profile) }

    override fun onBlockRemoved(profile: Profile) = handlers.forEach { it.onBlockRemoved(profile) }
}
