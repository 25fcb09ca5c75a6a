/*
 * Declares the social repository the UI reads: the current profile, online visibility as
 * OnlineVisibilitySetting, player lists, search, player actions and pending invite notifications.
 * Implementations supply the abstract members. The default members only forward to them, so each
 * pair, such as friends and friendsFlow, returns the same thing unless one side is overridden.
 * Load methods return a one-time NetflixResult, while the Flow members emit lists over time.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.e.SocialNotificationData
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow

interface SocialRepo {
    fun currentProfile(): UserProfile?
    fun visibilitySetting(): OnlineVisibilitySetting?

    suspend fun fetchVisibility(): NetflixResult<OnlineVisibilitySetting?>
    /**
     * p0 is the visibility to store. The result reports the server outcome as a
     * SocialOperationResult.
     */
    suspend fun setVisibility(p0: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

    /**
     * These defaults only forward, so overriding fetchVisibility or setVisibility changes both
     * names. Overriding one of these two alone leaves the abstract method unchanged.
     */
    suspend fun getOnlineVisibility() = fetchVisibility()
    suspend fun setOnlineVisibility(setting: OnlineVisibilitySetting) = setVisibility(setting)

    /** The current game's id, by which friends playing it sort first; null when unknown. */
    suspend fun getConfigValue(): Int?
    suspend fun loadFriends(): NetflixResult<List<SocialPlayer>>
    suspend fun loadRequests(): NetflixResult<List<SocialPlayer>>
    fun friendsFlow(): Flow<List<SocialPlayer>>
    fun requestsFlow(): Flow<List<SocialPlayer>>
    suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>>
    fun blockedFlow(): Flow<List<SocialPlayer>>
    suspend fun loadSuggestions(): NetflixResult<List<SocialPlayer>>
    fun suggestionsFlow(): Flow<List<SocialPlayer>>
    suspend fun findUser(p0: String): NetflixResult<SocialPlayer?>

    /** The player's own actions on another player ([SocialDataSource]). */
    suspend fun sendInvite(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun acceptInvite(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun declineInvite(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun reportPlayer(report: ReportPlayerData): NetflixResult<SocialOperationResult>
    suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer>
    fun currentUserId(): String

    /** The invitations the player is to be told of (the social notification plugin), as they change. */
    val showNotification: Flow<List<SocialNotificationData>>
    /**
     * Returns a single snapshot of the same pending invitations that showNotification emits over
     * time. markAsSeen takes items from either source.
     */
    suspend fun getPendingInvites(): List<SocialNotificationData>
    suspend fun markAsSeen(items: List<SocialNotificationData>)

    /**
     * The defaults below add second names for members above, with no behavior of their own.
     * friendSortOrder returns the game id from getConfigValue, not an ordering value.
     */
    suspend fun friendSortOrder() = getConfigValue()
    suspend fun loadIncomingRequests() = loadRequests()
    fun friends() = friendsFlow()
    fun incomingRequests() = requestsFlow()
    suspend fun refreshBlockedPlayers() = loadBlocked()
    fun blockedPlayers() = blockedFlow()
    suspend fun refreshSuggestedFriends() = loadSuggestions()
    fun suggestedFriends() = suggestionsFlow()
    /**
     * The handle becomes findUser's p0, and the player inside a successful result may be null.
     */
    suspend fun searchPlayer(handle: String) = findUser(handle)
    fun currentUserProfile() = currentProfile()
}
