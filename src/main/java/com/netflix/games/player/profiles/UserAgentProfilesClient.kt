/*
 * Reads the signed-in player's current profile from the user agent and writes a chosen language
 * back to it. currentProfile gives an error while the user agent is not ready and null data when
 * no profile is signed in. Otherwise it builds a CredentialedProfile whose GamerIdentity takes the
 * profile's gamer id and token together with shared metrics and identity helpers.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.identity.IdentityInfoProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics

/**
 * The profiles client over the user agent: the current profile once the player is signed in, with
 * its legacy gamer id and token ([GamerIdentity]); a chosen language is kept on the profile.
 */
internal class UserAgentProfilesClient(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val settings: Logger,
    private val sdkConfigAgent: SdkConfigAgent,
    private val logger: ClLogger,
    private val gameConfig: Logger,
) : ProfilesClient {
    /**
     * One provider is shared by every GamerIdentity this client builds, and the lambda reads the
     * gameplay session id when the provider calls it, not when the client is built.
     */
    private val identityInfo = IdentityInfoProvider { NetflixPlatformProvider.getGamePlaySessionId() }

    override fun currentProfile(): NetflixResult<CurrentProfile?> {
        // An unready user agent is the only error case; both later exits return data.
        if (!userAgent.isReady()) return NetflixResult.withError(-2, "Platform is not initialized")
        // A profile that exists while the user state is anything other than SignedIn is dropped,
        // so the caller gets null data, not an error.
        val profile = userAgent.getCurrentProfile()?.takeIf { userAgent.getUserState() == UserAgent.UserState.SignedIn }
            ?: return NetflixResult.withData(null)
        val gamerIdentity = GamerIdentity(profile.gamerProfileId, profile.gamerAccessToken, PlayerIdentityMetrics(logger), identityInfo, sdkConfigAgent)
        // The language falls back to the app language only when the profile has none stored.
        return NetflixResult.withData(
            CredentialedProfile(profile.ucid, profile.profileName, profile.avatarUrl, gamerIdentity,
                profile.gamePreferredLanguage ?: userAgent.getCurrentAppLanguage())
        )
    }

    /**
     * What a later currentProfile reports as the language depends on what the user agent keeps for
     * this call.
     */
    override fun saveLanguage(language: String) = userAgent.setPreferredLanguage(language)
}
