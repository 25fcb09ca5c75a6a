package com.netflix.games.player.profiles

import android.net.ConnectivityManager
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ResetPreferredLanguageRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetPreferredLanguageRequest

/**
 * The profiles repository over the user agent's GraphQL client: public profiles by player id, the
 * preferred language, and a profile change in the user agent told to the game's handlers as the new
 * current profile.
 */
internal class ProfileSource(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val settings: Logger,
    private val logger: ClLogger,
    private val gameConfig: Logger,
) : ProfilesRepository {
    private val dispatcher = ProfileEventDispatcher()

    /** Keeps the players' profiles in step: refreshed again when the network returns, a changed handle kept. */
    private val monitor = ProfileMonitor(userAgent).also {
        userAgent.addListener(ProfileChangeListener(it))
        userAgent.clientContext.context.getSystemService(ConnectivityManager::class.java)
            .registerDefaultNetworkCallback(ProfileMonitorNetworkCallback(it))
    }

    init {
        userAgent.addListener(object : SimpleUserStatusListener() {
            override fun onProfileChange(hasProfile: Boolean) {
                userAgent.getCurrentProfile()?.takeIf { hasProfile }?.let {
                    dispatcher.notifyProfileUpdated(Profile(playerId = it.ucid, handle = it.fullHandle))
                }
            }
        })
    }

    override suspend fun getProfiles(ids: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> =
        PublicUsersRequest(userAgent, ids.map { it.value }).fetchProfiles()

    override suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String> =
        SetPreferredLanguageRequest(userAgent, preferredLanguage).setPreferredLanguage()

    override suspend fun resetPreferredLanguage(): NetflixResult<String> = ResetPreferredLanguageRequest(userAgent).reset()

    override fun addEventHandler(handler: ProfileEventHandler) = dispatcher.addHandler(handler)

    override fun removeEventHandler(handler: ProfileEventHandler) = dispatcher.removeHandler(handler)
}
