/*
 * Implements the menu repository by locating platform agents and forwarding each request to them,
 * turning a missing agent into an error status, an empty result or a supplied fallback. Most
 * profile and account calls go through one game user manager, found by a suspending wait and then
 * cached; the game title is cached too, while the game id and config flags are read fresh on each
 * call. Help-url failures are reported through menuCL with a numeric code before the fallback is
 * returned. The current profile is stored by getProfilesList and dropped by clear.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.fcm.MessagingOnboardingFlags as MessagingConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent as ESNProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.menu.MenuRepository.FetchAccountUpgradeConfigResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.menu.help.MetaDataHelper
import com.netflix.mediaclient.util.AppInfoUtils as AppVersionUtils
import com.netflix.nfgsdk.internal.request.Status as AutoLoginStatus
import com.netflix.nfgsdk.internal.request.autologin.AutoLoginTokenCreator
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as AutoLoginTokenScope
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput as HelpUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLErrorUtils
import com.netflix.nfgsdk.internal.logo.LocalizedLogoFetcher

/**
 * Repository for Menu Settings operations.
 * Provides data and business logic operations for the settings menu.
 */
class MenuSettingsRepository(
    private val menuCL: MenuCL,
) : MenuRepository {
    /**
     * Cached after the first successful wait; null means either not yet looked up or the last wait
     * found nothing, so the next call waits again.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * Set only by getProfilesList and reset by clear; selectProfile returns the manager's profile
     * without updating this field.
     */
    private var currentProfile: UserProfile? = null
    /**
     * Holds the first non-null title only; a null title is not stored, so later calls query the
     * config agent again.
     */
    private var cachedGameTitle: String? = null

    /**
     * Wait for GameUserManager agent from NetflixPlatformProvider.
     * The manager is cached once it has been found.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        // Fast path: no suspension once a manager has been found.
        if (gameUserManager != null) {
            return gameUserManager
        }

        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.e(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        return gameUserManager
    }

    /**
     * A missing manager yields INTERNAL_ERROR with no profiles and no current profile. Otherwise
     * currentProfile is refreshed as a side effect, and a null profile collection becomes an empty
     * list with OK status.
     */
    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return ProfilesResult(
                CommonStatus.INTERNAL_ERROR,
                emptyList(),
                null,
            )
        }

        currentProfile = manager.getCurrentProfile()

        val profiles =
            manager
                .getProfiles()
                ?.toList()
                ?: emptyList()

        return ProfilesResult(
            CommonStatus.OK,
            profiles,
            currentProfile,
        )
    }

    /**
     * The manager's own status is returned unchanged; only a missing manager maps to
     * INTERNAL_ERROR.
     */
    override suspend fun refreshProfiles(): Status {
        val manager = waitForGameUserManager() ?: return CommonStatus.INTERNAL_ERROR
        return manager.refreshProfiles()
    }

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String?,
    ): UserAgent.ProfileSelectionResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return UserAgent.ProfileSelectionResult(
                CommonStatus.INTERNAL_ERROR,
                null,
            )
        }

        val result = manager.selectProfile(profileGuid, pin)

        // Only the status comes from the switch result; the profile is read from the manager
        // afterwards whatever that status is, so after a failed switch it is whichever profile is
        // still current.
        return UserAgent.ProfileSelectionResult(
            result.getStatus(),
            manager.getCurrentProfile(),
        )
    }

    override suspend fun logout(): Status {
        val manager = waitForGameUserManager() ?: return CommonStatus.INTERNAL_ERROR
        return manager.logout()
    }

    /**
     * Yields an empty string when the agent cannot be obtained or reports no info.
     */
    override suspend fun getEsn(): String {
        val esnProvider = NetflixPlatformProvider.waitForAgent(ESNProvider::class.java)
        return esnProvider?.getEsnInfo()?.getEsn() ?: ""
    }

    /**
     * Builds a support-url mutation from the current game id, app version and device metadata and
     * runs it through the manager's GraphQL repository. Every failure path returns fallbackUrl: no
     * manager is logged with -2 and no game id with -9. A response with errors is logged with the
     * code GraphQLErrorUtils extracts, or -7 when there is none, yet any data in that same
     * response is still used.
     */
    override suspend fun getHelpUrl(
        context: Context,
        fallbackUrl: String,
    ): String {
        val manager = waitForGameUserManager()
        if (manager == null) {
            menuCL.logErrorOccurred("Failed to initialize platform", -2)
            return fallbackUrl
        }

        val cid = getCurrentGameId()
        if (cid == null) {
            menuCL.logErrorOccurred("Failed getting gameId", -9)
            return fallbackUrl
        }

        val appVersion = AppVersionUtils.getVersionName(context)

        val input =
            GrowthPlayerSupportUrlMutation(
                HelpUrlInput(
                    cid,
                    Optional.presentIfNotNull(appVersion),
                    Optional.presentIfNotNull("1.10.1"),
                    MetaDataHelper.create(context),
                ),
            )

        val response =
            manager.getGraphQLRepository().executeMutation(
                input,
            )

        if (response.hasErrors()) {
            val error = GraphQLErrorUtils.getErrorCode(response)
            menuCL.logErrorOccurred("Failed fetching help url over network", error?.toInt() ?: -7)
        }

        return response.data?.getHelpUrl()?.getUrl()?.toString() ?: fallbackUrl
    }

    /**
     * Fixed string, independent of the running app, unlike getGameAppVersion below.
     */
    override fun getNgpUserVersion(): String = "1.10.1+62.5a65edf5"

    /**
     * Falls back to N/A when the version name cannot be read.
     */
    override fun getGameAppVersion(context: Context): String = AppVersionUtils.getVersionName(context) ?: "N/A"

    override fun getGameAppBuildVersion(context: Context): String = AppVersionUtils.getBuildVersion(context)

    /**
     * Both flags are read on each call and joined into one string, separated by a newline.
     */
    override fun getMessagingOnboardingInfo(context: Context): String =
        "messaging_onboarding_enabled: " +
            "${MessagingConfig.isMessagingOnboardingEnabled()} " +
            "\n default_push_consent_flow_disabled:" +
            "${MessagingConfig.isDefaultPushConsentFlowDisabled()}"

    /**
     * Unlike the manager lookup, this does not wait: with no platform property it returns null at
     * once. If the registry exists but has no SdkConfigAgent, requireNotNull throws
     * IllegalArgumentException instead of returning null.
     */
    override suspend fun getCurrentGameTitle(): String? {
        if (cachedGameTitle != null) {
            return cachedGameTitle
        }

        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry() ?: return null
        val sdkConfigAgent = requireNotNull(agentRegistry.getAgent(SdkConfigAgent::class.java))
        val info = sdkConfigAgent.getGameInfo() ?: return null

        val gameTitle = info.getTitle()
        if (gameTitle != null) {
            cachedGameTitle = gameTitle
        }

        return gameTitle
    }

    /**
     * Read on every call without caching; same null and throw behaviour as getCurrentGameTitle.
     */
    private suspend fun getCurrentGameId(): Int? {
        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry() ?: return null
        val sdkConfigAgent = requireNotNull(agentRegistry.getAgent(SdkConfigAgent::class.java))
        return sdkConfigAgent.getGameInfo()?.getGameId()
    }

    /**
     * Any missing link in the chain (property, registry or agent) defaults to true.
     */
    override fun hasPlayedGame(): Boolean =
        NetflixPlatformProvider
            .netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.hasPlayedGame() ?: true

    /**
     * Same lookup chain as hasPlayedGame, also defaulting to true.
     */
    override fun isRegisteredGuestModeEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(SdkConfigAgent::class.java)?.isRegisteredGuestModeEnabled() ?: true

    /**
     * Defaults to false when the agent is unavailable, unlike the two checks above.
     */
    override fun isSignUpEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(SdkConfigAgent::class.java)?.isSignUpEnabled() ?: false

    /**
     * Returns Unknown status with no token when the user agent cannot be obtained; otherwise a
     * creator scoped to ACCOUNT_LITE_SESSION_TRANSFER produces the result.
     */
    override suspend fun createAutoLoginToken(): AutoLoginTokenCreator.Result {
        val userAgentInterface =
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return AutoLoginTokenCreator.Result(
                    AutoLoginStatus.Unknown,
                    null,
                )
        val sessionTokenStatus = AutoLoginTokenCreator(userAgentInterface, AutoLoginTokenScope.ACCOUNT_LITE_SESSION_TRANSFER)
        return sessionTokenStatus.createToken()
    }

    /**
     * Returns null with no user agent; otherwise the fetcher's URL, which may itself be null.
     */
    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        val userAgentInterface =
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return null
        return LocalizedLogoFetcher(
            userAgentInterface.getGraphQLRepository(),
        ).fetchLogoUrl()
    }

    override suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return FetchAccountUpgradeConfigResult(
                CommonStatus.INTERNAL_ERROR,
                NGP_GameTrialStatus.NONE,
                null,
            )
        }
        val accountUpgradeConfigResult = manager.fetchAccountUpgradeConfig()
        // Runs after the fetch returns whatever its status; it is skipped only when no manager was
        // found.
        SdkLastSignupFlowState.setSignupInit()

        return FetchAccountUpgradeConfigResult(
            accountUpgradeConfigResult.getStatus(),
            accountUpgradeConfigResult.getGameTrialStatus(),
            accountUpgradeConfigResult.getResponse(),
        )
    }

    /**
     * Only the profile is dropped; the cached manager and game title remain, so later calls skip
     * the wait and the title lookup.
     */
    override fun clear() {
        currentProfile = null
    }

    /**
     * The companion's LogTag is built from the same string as TAG, which the error log in
     * waitForGameUserManager uses.
     */
    companion object : LogTag("nf_MenuSettingsRepository") {
        const val TAG = "nf_MenuSettingsRepository"
    }
}

/** The switch result's status, under the name the repository reads. */
private fun UserAgent.SelectProfileResult.getStatus(): Status = status
