/*
 * Serves the social UI's repository calls, mostly by passing them straight to SocialDataSource and
 * its flows. The visibility methods convert between OnlineVisibilitySetting and the GraphQL
 * SettingScope, and fetchVisibility folds the source's result into a NetflixResult. getConfigValue
 * reads the current platform game's id through two private SdkConfigAgent extensions at the end of
 * the file. It keeps that id in cachedMetrics, so after the first non-null read it no longer calls
 * the config agent.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.e.SocialNotificationData
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayer
import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import kotlinx.coroutines.flow.Flow
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as VisibilityScope

/**
 * Implements SocialRepo by delegating to SocialDataSource,
 * caching the config value read from the SDK config.
 */
class SocialRepoImpl(
    private val socialDataSource: SocialDataSource,
    private val sdkConfigAgent: SdkConfigAgent,
    private val userAgent: UserAgent
) : SocialRepo {
    override fun currentProfile(): UserProfile? = userAgent.getCurrentProfile()

    /**
     * The data source's current value goes through OnlineVisibilitySetting.from, so the result is
     * null whenever from returns null.
     */
    override fun visibilitySetting(): OnlineVisibilitySetting? = OnlineVisibilitySetting.from(socialDataSource.currentOnlineVisibility())

    /**
     * Mapped data wins over any error. If mapping yields null and the result carries no error, the
     * caller gets error code -1. For example, data for which OnlineVisibilitySetting.from returns
     * null, with error null, gives withError(-1).
     */
    override suspend fun fetchVisibility(): NetflixResult<OnlineVisibilitySetting?> {
        val result = socialDataSource.fetchOnlineVisibility()
        val data = result.data?.let { OnlineVisibilitySetting.from(it) }
        if (data != null) return NetflixResult.withData(data)
        result.error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withError(-1)
    }

    /**
     * The when is an expression and must cover every OnlineVisibilitySetting constant, so adding a
     * constant fails to compile until it gets a scope here.
     */
    override suspend fun setVisibility(p0: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> = socialDataSource.updateOnlineVisibility(when (p0) {
        OnlineVisibilitySetting.ONLY_YOU -> VisibilityScope.YOU
        OnlineVisibilitySetting.ONLY_FRIENDS -> VisibilityScope.FRIENDS
    })
    /**
     * Game id from the first non-null read; it stays null until one arrives and is held per
     * instance with no locking.
     */
    private var cachedMetrics: Int? = null

    override suspend fun getConfigValue(): Int? {
        cachedMetrics?.let { return it }
        // also runs only on a non-null id. A null from a failed query, or from a game without an
        // id, is not cached, and the next call queries again.
        return sdkConfigAgent.fetchConfig()?.value()?.also { cachedMetrics = it }
    }

    override suspend fun loadFriends(): NetflixResult<List<SocialPlayer>> = socialDataSource.loadFriends()
    override suspend fun loadRequests(): NetflixResult<List<SocialPlayer>> = socialDataSource.loadRequests()
    override fun friendsFlow(): Flow<List<SocialPlayer>> = socialDataSource.friendsFlow()
    override fun requestsFlow(): Flow<List<SocialPlayer>> = socialDataSource.requestsFlow()
    override suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>> = socialDataSource.loadBlocked()
    override fun blockedFlow(): Flow<List<SocialPlayer>> = socialDataSource.blockedFlow()
    override suspend fun findUser(p0: String): NetflixResult<SocialPlayer?> = socialDataSource.findUser(p0)
    override suspend fun loadSuggestions(): NetflixResult<List<SocialPlayer>> = socialDataSource.loadSuggestions()
    override fun suggestionsFlow(): Flow<List<SocialPlayer>> = socialDataSource.suggestionsFlow()
    override suspend fun sendInvite(playerId: String) = socialDataSource.sendInvite(playerId)
    override suspend fun acceptInvite(playerId: String) = socialDataSource.acceptInvite(playerId)
    override suspend fun declineInvite(playerId: String) = socialDataSource.declineInvite(playerId)
    override suspend fun removeFriend(playerId: String) = socialDataSource.removeFriend(playerId)
    override suspend fun blockPlayer(playerId: String) = socialDataSource.blockPlayer(playerId)
    override suspend fun unblockPlayer(playerId: String) = socialDataSource.unblockPlayer(playerId)
    override suspend fun reportPlayer(report: ReportPlayerData) = socialDataSource.reportPlayer(report)
    override suspend fun getPlayer(playerId: String) = socialDataSource.getPlayer(playerId)
    override fun currentUserId(): String = socialDataSource.currentUserId()
    /**
     * The getter calls pendingInvitesFlow on every read instead of holding one flow.
     */
    override val showNotification: Flow<List<SocialNotificationData>> get() = socialDataSource.pendingInvitesFlow()
    override suspend fun getPendingInvites() = socialDataSource.pendingInvites()
    override suspend fun markAsSeen(items: List<SocialNotificationData>) = socialDataSource.markAsSeen(items)
    companion object
}

/** The current game (`NgpCurrentPlatformGame`); null when the server does not answer it. */
private suspend fun SdkConfigAgent.fetchConfig(): NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame? = try {
    // Only ApolloException is turned into null; any other exception from getCurrentPlatformGame
    // reaches the caller of getConfigValue.
    getCurrentPlatformGame()
} catch (e: ApolloException) {
    null
}

/**
 * Null when the game field is absent, which getConfigValue then leaves uncached.
 */
private fun NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame.value(): Int? = game?.gameId
