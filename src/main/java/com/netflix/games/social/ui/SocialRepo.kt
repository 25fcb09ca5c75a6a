package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow

interface SocialRepo {
    fun currentProfile(): UserProfile?
    fun visibilitySetting(): OnlineVisibilitySetting?

    suspend fun fetchVisibility(): NetflixResult<OnlineVisibilitySetting?>
    suspend fun setVisibility(p0: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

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

    suspend fun friendSortOrder() = getConfigValue()
    suspend fun loadIncomingRequests() = loadRequests()
    fun friends() = friendsFlow()
    fun incomingRequests() = requestsFlow()
    suspend fun refreshBlockedPlayers() = loadBlocked()
    fun blockedPlayers() = blockedFlow()
    suspend fun refreshSuggestedFriends() = loadSuggestions()
    fun suggestedFriends() = suggestionsFlow()
    suspend fun searchPlayer(handle: String) = findUser(handle)
    fun currentUserProfile() = currentProfile()
}
