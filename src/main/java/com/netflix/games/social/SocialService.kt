/*
 * The interface has two groups of methods. An implementation supplies only the abstract suspend
 * loaders, panel methods and handler methods. The default methods below expose those under the
 * SocialApi names and add no logic of their own. The typealiases give existing types other names,
 * and the extension functions forward to the members load, id, handle, clientContext, uiApi and
 * logPlayerEntries.
 */
package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.PresenceSnapshot
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The social service behind [SocialApi]: friends, blocks, presence, removing a friend, the social
 * panels and the game's event handlers. [SocialApiImpl] calls it under the API's names (the
 * defaults below).
 */
internal interface SocialService {
    suspend fun loadProfiles(): NetflixResult<List<Profile>>
    suspend fun validateProfile(guid: String): NetflixResult<String>
    suspend fun loadProfileList(): NetflixResult<List<Profile>>
    suspend fun loadPresence(ids: List<String>): NetflixResult<Map<String, PresenceInfoResult>>
    suspend fun showSocialPanel(profileId: String)
    suspend fun showBlockPanel(profileId: String)
    suspend fun showReportPanel(profileId: String)
    fun addEventHandler(socialEventHandler: SocialEventHandler)
    fun removeEventHandler(eventHandler: SocialEventHandler)

    /**
     * Each default only delegates, so overriding the abstract method it calls changes what both
     * names do.
     */
    suspend fun getFriends() = loadProfiles()
    /**
     * The removal result is whatever validateProfile returns for this id.
     */
    suspend fun removeFriend(playerId: String) = validateProfile(playerId)
    suspend fun getBlockedPlayers() = loadProfileList()
    suspend fun getPlayersPresence(playerIds: List<String>) = loadPresence(playerIds)
    suspend fun showSocialModal(playerId: String) = showSocialPanel(playerId)
    suspend fun showBlockPlayerModal(playerId: String) = showBlockPanel(playerId)
    suspend fun showReportPlayerModal(playerId: String) = showReportPanel(playerId)
    /**
     * Registering the same handler twice passes straight through to addEventHandler, so its
     * duplicate rule applies.
     */
    fun registerEventHandler(handler: SocialEventHandler) = addEventHandler(handler)
    fun unregisterEventHandler(handler: SocialEventHandler) = removeEventHandler(handler)
}

/**
 * This is an alias, not a subtype: SocialRepository and SocialService are one type.
 */
internal typealias SocialRepository = SocialService

/** What the social service reads its state from: [SocialClient] (features, database, network, handlers). */
internal typealias SocialFeatureFlags = SocialClient
/**
 * SocialAuth is another name for SocialClient, as is SocialFeatureFlags above.
 */
internal typealias SocialAuth = SocialClient

/** [SocialApiFactory] builds the API under this name. */
internal typealias SocialClientImpl = SocialApiImpl

/**
 * Suspends for as long as load does.
 */
internal suspend fun PresenceSnapshot.fetchPresence() = load()

internal fun SocialPlayer.playerId(): String = id

/**
 * Nullable: a player may have no handle.
 */
internal fun SocialPlayer.displayName(): String? = handle

internal fun Agent.getClientContext(): PlatformClientContext = clientContext

internal fun PlatformClientContext.getSocialUi(): SdkUiApi = uiApi

internal typealias SocialEntryLogger = SocialUtil

/**
 * Forwards in the same argument order, and a null entry list is passed through unchanged.
 */
internal fun SocialUtil.logEntries(entries: List<SocialPlayerEntry>?, currentProfile: String, source: String?) =
    logPlayerEntries(entries, currentProfile, source)
