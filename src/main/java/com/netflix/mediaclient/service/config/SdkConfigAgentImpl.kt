/*
 * Fetches the SDK config from the server during init, saves it through the store, then publishes
 * the store's config to SdkPlatformConfig and to the `fetched` state flow. Init reads the store,
 * fetches, saves, refreshes the store and applies, in that order, and reports its status only
 * afterwards. Most getters read the store's current config on each call, while the flows and
 * `isConfigFetched` follow `fetched`, which stays null until the first successful apply.
 * `updateSnapshot` refreshes the store later and applies again, so it is the path by which getters
 * and flows see new stored fields.
 */
package com.netflix.mediaclient.service.config

import android.app.ActivityManager
import com.netflix.games.social.ui.WebViewConfig
import android.content.Context
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.games.cl.ClLogger
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.FeatureFlagState
import com.netflix.games.social.ui.FeatureUtilities
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.RemoteDebugLoggerState
import com.netflix.mediaclient.service.user.SdkPlatformConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.fetchers.SdkConfigFetcher
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as Sysconf
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery as SystemMetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as CopyMode
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.qoe.api.QoeClConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fetches the SDK config (NgpSdkConfig) once the network agent is ready, stores it through
 * [SdkConfigStore] and answers from it. A failed fetch ends init with CONFIG_FAILURE (CONFIG_EXCEPTION).
 */
class SdkConfigAgentImpl(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : BaseAgent(clientContext, dependencies, clLogger), SdkConfigAgent {
    private val store = SdkConfigStore(clientContext.getContext())
    /**
     * Lazy, so the player config cache and its GraphQL repository are only created on the first
     * `fetchConfig` call, not when the agent is constructed.
     */
    private val playerConfigCache by lazy { PlayerConfigCache(clientContext.getContext(), getGraphQLRepository()) }

    /** Null until a fetch succeeded. */
    private val fetched = MutableStateFlow<Sysconf.NgpSdkConfig?>(null)

    /** The current game, once [getCurrentPlatformGame] fetched it. */
    @Volatile
    private var currentGame: SystemMetricsQuery.NgpCurrentPlatformGame? = null

    /**
     * The user agent and GameFeaturesAgent list this name as a dependency, so they start only
     * after this agent reports success.
     */
    override fun getAgentName(): String = NAME

    /**
     * Init finishes asynchronously inside the launched coroutine, and `initCompleted` runs after
     * either outcome.
     */
    override fun doInit() {
        launch {
            val status = try {
                store.getConfig()
                val config = SdkConfigFetcher(deviceParams(context), getGraphQLRepository()).fetchSdkConfig()
                store.saveConfig(config)
                store.refreshConfig()
                // `apply` runs only on the success path, so after a failed fetch `fetched` stays
                // null, `version` is 0 and `isConfigFetched` is false.
                apply()
                CommonStatus.mSuccess
            } catch (e: Exception) {
                SdkConfigStore.logFailure("fetch ngpSdkConfig failed", e)
                // Any exception from reading, fetching, saving or refreshing ends init with
                // CONFIG_FAILURE.
                CommonStatus.CONFIG_FAILURE
            }
            initCompleted(status)
        }
    }

    /**
     * Publishes the same config object both to SdkPlatformConfig and to `fetched`. Because
     * StateFlow skips a value equal to its current one, re-applying an equal config emits nothing
     * to the flows.
     */
    private fun apply() {
        val config = store.getConfig()
        SdkPlatformConfig.sdkConfig = config
        fetched.value = config
        Log.d(TAG, "SDK config applied: $config")
    }

    /**
     * Every getter that goes through this reflects the store's config at the time of the call, not
     * the last applied one.
     */
    private fun config(): Sysconf.NgpSdkConfig = store.getConfig()

    /** How many configs were applied since the start (0 until the first fetch). */
    override val version: Int
        get() = if (fetched.value == null) 0 else 1

    /**
     * Because of `filterNotNull`, observers receive nothing until the first apply, and then one
     * set of flags per applied config.
     */
    override fun observeFeatureFlags(): Flow<SocialFeatureFlags> = fetched.filterNotNull().map { socialFlags(it) }

    override val uiExperience: NGPSocialExperience get() = config().ngpSocialExperience ?: NGPSocialExperience.NONE

    override val uiExperienceFlow: Flow<NGPSocialExperience> get() = fetched.filterNotNull().map { it.ngpSocialExperience ?: NGPSocialExperience.NONE }

    /**
     * Unlike the other flows this one is not filtered, so a collector first gets false while
     * `fetched` is still null.
     */
    override val configUpdated: Flow<Boolean> get() = fetched.map { it != null }

    override fun getFeatureFlags(): SocialFeatureFlags? = fetched.value?.let { socialFlags(it) }

    override fun getSocialExperience(): NGPSocialExperience? = config().ngpSocialExperience

    /** The config's timeouts are milliseconds; a config without them keeps the defaults. */
    override fun getWebViewConfig(): WebViewConfig = config().androidSdkConfig?.webViewConfig?.let {
        // Converts the config's milliseconds to seconds, so for example 5000 ms becomes 5.
        WebViewConfig(it.backgroundSetupTimeout / 1000, it.openViewSetupTimeout / 1000, it.openViewTimeout / 1000, it.url)
    } ?: WebViewConfig()

    /**
     * Entitlements without a namespace are dropped, and a null `enabled` counts as false. If a
     * namespace repeats, `toMap` keeps the last entry.
     */
    override fun getFeatureUtilities(): FeatureUtilities =
        FeatureUtilities(
            config().ngpFeatureEntitlements?.entitlements.orEmpty()
                .mapNotNull { e -> e.namespace?.let { it to (e.enabled == true) } }
                .toMap()
        )

    override fun observeFeatureFlagStates(): Flow<FeatureFlagState> = fetched.filterNotNull().map { flagState(it) }

    override fun getFeatureFlagState(): FeatureFlagState = flagState(config())

    /**
     * This is true only when the config explicitly enables the logger; null and false both give
     * false.
     */
    override fun isRemoteDebugLoggerFlagEnabled(): Boolean = remoteDebugLoggerState == RemoteDebugLoggerState.ENABLED

    /** The signup copy action: what the sign-up screen does with the signup link. */
    override fun getSignupCopyAction(): CopyMode = config().androidSdkConfig?.signupCopyAction ?: CopyMode.COPY

    /** The remote debug logger flag. */
    override val remoteDebugLoggerState: RemoteDebugLoggerState
        get() = when (config().isRemoteDebugLoggerEnabled) {
            true -> RemoteDebugLoggerState.ENABLED
            false -> RemoteDebugLoggerState.DISABLED
            // A config that does not carry the flag is reported as UNKNOWN, not as DISABLED.
            null -> RemoteDebugLoggerState.UNKNOWN
        }

    override val isRemoteDebugLoggingEnabled: Boolean
        get() = isRemoteDebugLoggerFlagEnabled()

    /** The legacy gamer profile ID is still supported. */
    override val isLegacyGamerProfileIdSupported: Boolean
        get() = config().isLegacyGamerProfileIdSupported == true

    /** The legacy gamer access token is still supported. */
    override val isLegacyGamerAccessTokenSupported: Boolean
        get() = config().isLegacyGamerAccessTokenSupported == true

    /** Player attribution is on. */
    override val isPlayerAttributionEnabled: Boolean
        get() = config().isPlayerAttributionEnabled == true

    /** The current game (NgpCurrentPlatformGameQuery query); null when the server names none. */
    override suspend fun getCurrentPlatformGame(): SystemMetricsQuery.NgpCurrentPlatformGame? =
        com.netflix.nfgsdk.internal.fetchers.CurrentPlatformGameFetcher(getGraphQLRepository()).fetchCurrentPlatformGame()
            .also { currentGame = it }

    /** The app packages whose SSO tokens were revoked. */
    override fun getSsoRevokedAppPackages(): Collection<String> =
        config().androidSdkConfig?.ssoRevokedAppPackages.orEmpty().filterNotNull()

    /**
     * A missing QoE section, or any missing field in it, gives a sample percentage of 0 for that
     * metric.
     */
    override fun getQoeConfiguration(): QoeClConfiguration {
        val qoe = config().appQoeConfig
        return QoeClConfiguration(
            qoe?.batteryTrackingSamplePercentage ?: 0,
            qoe?.cpuTrackingSamplePercentage ?: 0,
            qoe?.fpsPerfTrackingSamplePercentage ?: 0,
            qoe?.memoryTrackingSamplePercentage ?: 0,
            qoe?.navigationLevelTrackingSamplePercentage ?: 0,
            qoe?.networkPerfTrackingSamplePercentage ?: 0,
        )
    }

    /** A config was fetched in this run (not only the stored or default one). */
    override fun isConfigFetched(): Boolean = fetched.value != null

    /**
     * This applies the same rule as `remoteDebugLoggerState`: only an explicit true enables it.
     */
    override fun isLoggingEnabled(): Boolean = config().isRemoteDebugLoggerEnabled == true

    /** Shared logout is on (the config does not disable it). */
    override fun isSharedLogoutEnabled(): Boolean = config().androidSdkConfig?.isSharedLogoutDisabled != true

    /** SSO is on (the config does not disable it). */
    override fun isSsoEnabled(): Boolean = config().androidSdkConfig?.isSsoDisabled != true

    /** The social experience is shown. */
    override fun isSocialExperienceEnabled(): Boolean =
        config().ngpSocialExperience.let { it != null && it != NGPSocialExperience.NONE && it != NGPSocialExperience.UNKNOWN__ }

    /**
     * Returns null when the config has no player gate. Locations that `fromCacheHeader` cannot map
     * are dropped, and a missing maximum number of failures becomes 0.
     */
    override fun getPlayerGateConfig(): PlayerGateConfig? =
        config().ngpPlayerGateConfig?.let { gate ->
            PlayerGateConfig(
                gate.gateLocations.orEmpty().mapNotNull { PlayerGateLocation.fromCacheHeader(it) },
                gate.maximumGateFailures ?: 0,
                PlayerAgeGate(gate.playerAgeGate),
            )
        }

    /** The menu is the discovery home rather than the offline menu. */
    override fun isSdkEnabled(): Boolean = config().ngpHomeExperience == com.netflix.nfgsdk.internal.graphql.data.type.HomeExperience.DISCOVERY_HOME

    /**
     * Being ready is not enough here; a config must also have been applied in this run.
     */
    override fun isValid(): Boolean = isReady() && fetched.value != null

    /** The player's game config for [context] (cached per profile for offline use). */
    override suspend fun fetchConfig(context: Map<String, String>?): String? {
        // Returns null without any lookup when no user agent is registered or there is no current
        // profile. A null context is looked up as an empty map.
        val profileId = agentRepository.getAgent(UserAgent::class.java)?.getCurrentProfileGuid() ?: return null
        return playerConfigCache.getConfig(profileId, context.orEmpty())
    }

    /**
     * The age gate counts as on whenever a player gate config is present, whatever its contents.
     */
    override fun isAgeGateEnabled(): Boolean = config().ngpPlayerGateConfig != null

    override fun getTransferType(): TransferType? =
        when (config().guestTransferExperience) {
            // MERGEABLE maps to MERGE and UNMERGEABLE maps to GUEST_TO_MEMBER; any other value,
            // null included, falls through to null.
            GuestTransferExperience.MERGEABLE -> TransferType.MERGE
            GuestTransferExperience.UNMERGEABLE -> TransferType.GUEST_TO_MEMBER
            else -> null
        }

    /**
     * This emits null when an applied config lacks the flag, which is distinct from an explicit
     * false.
     */
    override fun observeRemoteDebugLoggerFlag(): Flow<Boolean?> = fetched.filterNotNull().map { it.isRemoteDebugLoggerEnabled }

    /**
     * Refreshes the stored snapshot and then applies it, so SdkPlatformConfig and the flows pick
     * up the refreshed fields.
     */
    override suspend fun updateSnapshot(update: ConfigUpdate) {
        when (update) {
            ConfigUpdate.SDK -> store.refreshConfig()
            // HOST replaces only the host's menu, access and social fields, while SDK replaces the
            // SDK fields.
            ConfigUpdate.HOST -> store.refreshHostConfig()
        }
        apply()
    }

    /**
     * PROFILE_GATE and DISCOVERY_HOME map directly; null and every other navigation value give
     * NONE.
     */
    override fun getGateType(): GateType =
        when (config().ngpPostLoginNavigation) {
            PostLoginNavigation.PROFILE_GATE -> GateType.PROFILE_GATE
            PostLoginNavigation.DISCOVERY_HOME -> GateType.DISCOVERY_HOME
            else -> GateType.NONE
        }

    /** From the current game's signup config; UNKNOWN__ until the game was fetched. */
    override fun getGameTrialStatus(): NGP_GameTrialStatus =
        currentGame?.ngpSignupConfig?.gameTrialStatus ?: NGP_GameTrialStatus.UNKNOWN__

    /**
     * Device ID sharing is disabled only when the config says so explicitly.
     */
    override fun isDeviceIdSharingDisabled(): Boolean = config().androidSdkConfig?.isDeviceIdTokenDisabled == true

    /**
     * A config without social flags yields a default SocialFeatureFlags. When the flags are
     * present, each of the four is read directly from its entry.
     */
    private fun socialFlags(config: Sysconf.NgpSdkConfig): SocialFeatureFlags =
        config.ngpSocialFeatureFlags?.let {
            SocialFeatureFlags(
                FeatureFlag(it.blocking.enabled),
                FeatureFlag(it.friends.enabled),
                FeatureFlag(it.reporting.enabled),
                FeatureFlag(it.settings.enabled),
            )
        } ?: SocialFeatureFlags()

    /**
     * The social entitlement counts only if an entitlement with namespace SOCIAL has `enabled` set
     * to true.
     */
    private fun flagState(config: Sysconf.NgpSdkConfig): FeatureFlagState =
        FeatureFlagState(
            config.ngpFeatureEntitlements?.entitlements.orEmpty()
                .any { it.namespace == NGPFeatureNamespace.SOCIAL && it.enabled == true },
            socialFlags(config),
        )

    companion object {
        const val NAME = "SdkConfigAgent"
        private const val TAG = "nf_config_agent"

        /** The device the config is asked for: maker, model, OS level and memory. */
        private fun deviceParams(context: Context): NGPAndroidSdkConfigParams {
            // If the ActivityManager is unavailable, `memory` keeps its default `totalMem` of 0,
            // so `memoryInMB` is sent as 0.
            val memory = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
            // All four fields are sent as present. For example, 4294967296 bytes of memory divided
            // by 1048576 gives 4096 MB.
            return NGPAndroidSdkConfigParams(
                memoryInMB = Optional.present((memory.totalMem / (1024 * 1024)).toInt()),
                manufacturer = Optional.present(Build.MANUFACTURER),
                modelName = Optional.present(Build.MODEL),
                osApi = Optional.present(Build.VERSION.SDK_INT),
            )
        }
    }
}
