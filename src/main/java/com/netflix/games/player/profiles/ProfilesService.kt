package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ResetPreferredLanguageRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetPreferredLanguageRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Profiles over the platform's user agent: the current profile with its legacy gamer id and
 * token, public profiles by player id, the preferred language, and profile change events to the
 * game's handlers (raised when the user agent switches profile).
 */
internal class ProfilesService(
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ProfilesApi, CoroutineScope {
    private val dispatcher = ProfileEventDispatcher()
    @Volatile
    private var listening: UserAgent? = null

    /** The user agent once it is ready; null while the platform has not started it. */
    private fun userAgent(): UserAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
            ?.takeIf { it.isReady() }?.also { listen(it) }

    override fun getCurrentProfile(): NetflixResult<CurrentProfile?> {
        val userAgent = userAgent() ?: return NetflixResult.withError(-2, "Platform is not initialized")
        val profile = userAgent.getCurrentProfile()?.takeIf { userAgent.getUserState() == UserAgent.UserState.SignedIn }
            ?: return NetflixResult.withData(null)
        return NetflixResult.withData(
            CredentialedProfile(profile.ucid, profile.profileName, profile.avatarUrl, Credentials(profile),
                profile.gamePreferredLanguage ?: userAgent.getCurrentAppLanguage())
        )
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        launch {
            val result = userAgent()?.let { PublicUsersRequest(it, playerIds).fetchProfiles() }
                ?: NetflixResult.withError(-2, "Platform is not initialized")
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        launch {
            val userAgent = userAgent()
            val result = userAgent?.let { SetPreferredLanguageRequest(it, preferredLanguage).setPreferredLanguage() }
                ?: NetflixResult.withError(-2, "Platform is not initialized")
            result.data?.let { userAgent?.setPreferredLanguage(it) }
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun resetPreferredLanguage(callback: Callback<String>) {
        launch {
            val userAgent = userAgent()
            val result = userAgent?.let { ResetPreferredLanguageRequest(it).reset() }
                ?: NetflixResult.withError(-2, "Platform is not initialized")
            result.data?.let { userAgent?.setPreferredLanguage(it) }
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun registerEventHandler(handler: ProfileEventHandler) {
        userAgent()
        dispatcher.addHandler(handler)
    }

    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        dispatcher.removeHandler(handler)
    }

    /** A profile change in the user agent reaches the handlers as the new current profile. */
    @Synchronized
    private fun listen(userAgent: UserAgent) {
        if (listening === userAgent) return
        listening = userAgent
        userAgent.addListener(object : UserStatusListener {
            override fun onLogin() {}
            override fun onLogout(reason: UserAgent.LogoutReason?) {}
            override fun onProfileChangeStarting(hasProfile: Boolean) {}
            override fun onProfileChange(hasProfile: Boolean) {
                userAgent.getCurrentProfile()?.takeIf { hasProfile }?.let {
                    dispatcher.notifyProfileUpdated(Profile(playerId = it.ucid, handle = it.fullHandle))
                }
            }
            override fun onCurrentProfileReadyToUse() {}
            override fun onPlayerTransfer() {}
        })
    }

    /** The profile's legacy gamer id and access token, as the profile switch gave them. */
    private class Credentials(private val profile: UserProfile) : GamerIdentityProvider {
        override fun getGamerProfileId(): NetflixResult<String> =
            profile.gamerProfileId?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-1, "Gamer profile ID is not available")

        override fun getGamerAccessToken(): NetflixResult<String> =
            profile.gamerAccessToken?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-1, "Gamer access token is not available")
    }
}
