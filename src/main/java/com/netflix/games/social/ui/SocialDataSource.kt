package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.e.SocialNotificationData
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SettingValue

interface SocialDataSource {
    /**
     * settingId and the current online visibility stay null until the setting has been fetched.
     */
    val settingId: String?
    fun currentOnlineVisibility(): SettingValue?
    suspend fun updateOnlineVisibility(value: SettingValue): NetflixResult<SocialOperationResult>
    suspend fun fetchOnlineVisibility(): NetflixResult<SettingValue>

    /** The friends list and the invitations received, fetched from the server into the social database. */
    suspend fun loadFriends(): NetflixResult<List<SocialPlayer>>
    suspend fun loadRequests(): NetflixResult<List<SocialPlayer>>

    /** The stored friends and received invitations of the current player, as they change. */
    fun friendsFlow(): Flow<List<SocialPlayer>>
    fun requestsFlow(): Flow<List<SocialPlayer>>

    /** The players the current player blocked: fetched into the social database, and as stored. */
    suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>>
    fun blockedFlow(): Flow<List<SocialPlayer>>

    /** The players suggested as friends: fetched into the social database, and as stored. */
    suspend fun loadSuggestions(): NetflixResult<List<SocialPlayer>>
    fun suggestionsFlow(): Flow<List<SocialPlayer>>

    /** The player with the handle; the not-found answer when there is none. */
    suspend fun findUser(p0: String): NetflixResult<SocialPlayer?>

    /** The player's own actions on another player: on the server, then in the social database. */
    suspend fun sendInvite(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun acceptInvite(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun declineInvite(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>
    suspend fun reportPlayer(report: ReportPlayerData): NetflixResult<SocialOperationResult>

    /** The player [playerId] from the server, stored in the social database. */
    suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer>
    fun currentUserId(): String

    /** The invitations received or accepted that the player is still to be told of, and marking them told. */
    suspend fun pendingInvites(): List<SocialNotificationData>
    fun pendingInvitesFlow(): Flow<List<SocialNotificationData>>
    suspend fun markAsSeen(items: List<SocialNotificationData>)

    /**
     * The empty companion object lets extension functions be declared on
     * SocialDataSource.Companion.
     */
    companion object
}
