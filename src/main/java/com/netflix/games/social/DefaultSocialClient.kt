package com.netflix.games.social

import android.content.Context
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.state.SocialStateStore
import com.netflix.games.social.ui.data.SocialOperations
import com.netflix.games.social.ui.events.SocialEventDispatcher
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.games.social.ui.SocialFeatureFlags as SocialFeatures

/**
 * The social state the service works on: the feature switches of the SDK config, the social
 * database of the current player, the GraphQL client of the user agent and the game's
 * [SocialEventHandler]s ([SocialEventDispatcher]), which hear every change the database records.
 */
internal class DefaultSocialClient(
    context: Context,
    private val userAgent: UserAgent,
    private val features: () -> SocialFeatures?,
) : SocialClient, SocialOperations {
    private val handlers = SocialEventDispatcher(SocialStateStore(), com.netflix.games.social.SocialFeatures)
    private val database = SocialDatabaseManager(context, handlers)

    override fun addEventHandler(callback: SocialEventHandler) = handlers.addHandler(callback)

    override fun removeEventHandler(callback: SocialEventHandler) = handlers.removeHandler(callback)

    override fun socialDb(): SocialDatabaseManager = database

    override fun networkClient(): GraphQLClient = userAgent.getGraphQLRepository()

    override fun isSocialEnabled(): Boolean = features()?.friends?.enabled == true

    override fun isBlockEnabled(): Boolean = features()?.blocking?.enabled == true

    override fun isReportEnabled(): Boolean = features()?.reporting?.enabled == true

    /** Removes the friend as the social screens do (the social UI agent): on the server, then in the database. */
    override suspend fun performOperation(playerId: String): NetflixResult<SocialOperationResult> =
        NetflixGames.getInstance().socialUiAgent.removeFriend(playerId)
}
