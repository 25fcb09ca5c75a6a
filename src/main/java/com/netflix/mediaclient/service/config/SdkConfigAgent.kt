package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.FeatureFlagState
import com.netflix.games.social.ui.FeatureUtilities
import com.netflix.games.social.ui.SocialConfig
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.games.social.ui.UiExperience
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.RemoteDebugLoggerState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery as SystemMetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as CopyMode
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.qoe.api.QoeClConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * SdkConfigAgent is responsible for fetching configuration from the backend.
 */
@Suppress("TooManyFunctions")
interface SdkConfigAgent : Agent {
    val version: Int

    /**
     * Emits non-null flags, while getFeatureFlags may return null.
     */
    fun observeFeatureFlags(): Flow<SocialFeatureFlags>

    fun getFeatureFlags(): SocialFeatureFlags?

    /** How the social screens are shown (the config's ngpSocialExperience); null until a config is read. */
    fun getSocialExperience(): NGPSocialExperience?

    /** The social web view's settings (the config's androidSdkConfig.webViewConfig), in seconds. */
    fun getWebViewConfig(): WebViewConfig

    fun getFeatureUtilities(): FeatureUtilities

    fun observeFeatureFlagStates(): Flow<FeatureFlagState>

    fun getFeatureFlagState(): FeatureFlagState

    fun isRemoteDebugLoggerFlagEnabled(): Boolean

    fun getSignupCopyAction(): CopyMode

    val remoteDebugLoggerState: RemoteDebugLoggerState

    val isRemoteDebugLoggingEnabled: Boolean

    val isLegacyGamerProfileIdSupported: Boolean

    val isLegacyGamerAccessTokenSupported: Boolean

    val isPlayerAttributionEnabled: Boolean

    /**
     * May return null, so callers must handle a missing result.
     */
    suspend fun getCurrentPlatformGame(): SystemMetricsQuery.NgpCurrentPlatformGame?

    fun getSsoRevokedAppPackages(): Collection<String>

    fun getQoeConfiguration(): QoeClConfiguration

    fun isConfigFetched(): Boolean

    override fun isReady(): Boolean

    fun isLoggingEnabled(): Boolean

    fun isSharedLogoutEnabled(): Boolean

    fun isSsoEnabled(): Boolean

    fun isSocialExperienceEnabled(): Boolean

    /**
     * Null when no player gate configuration is available.
     */
    fun getPlayerGateConfig(): PlayerGateConfig?

    fun isSdkEnabled(): Boolean

    fun isValid(): Boolean

    /**
     * Takes a nullable context and may return null instead of a config string.
     */
    suspend fun fetchConfig(context: Map<String, String>?): String?

    fun isAgeGateEnabled(): Boolean

    /**
     * Nullable; callers must handle the absence of a transfer type.
     */
    fun getTransferType(): TransferType?

    fun observeRemoteDebugLoggerFlag(): Flow<Boolean?>

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun updateSnapshot(update: ConfigUpdate)

    /**
     * Returns the current gate type.
     */
    fun getGateType(): GateType

    /**
     * Returns the game trial status.
     */
    fun getGameTrialStatus(): NGP_GameTrialStatus

    /** The config's isDeviceIdTokenDisabled: the device ID is then not shared through the store. */
    fun isDeviceIdSharingDisabled(): Boolean

    // The names GameFeaturesAgent reads.

    /** How the social screens are shown (ngpSocialExperience); NONE without one. */
    val uiExperience: UiExperience

    /** [uiExperience] at each config applied. */
    val uiExperienceFlow: Flow<UiExperience>

    /** Whether a config fetched in this run was applied, at each change. */
    val configUpdated: Flow<Boolean>

    val socialFeatureFlags: SocialFeatureFlags get() = getFeatureFlags() ?: SocialFeatureFlags()

    val socialFeatureFlagsFlow: Flow<SocialFeatureFlags> get() = observeFeatureFlags()

    /** The social web view's settings: the config carries none, so the defaults. */
    val socialConfig: SocialConfig get() = SocialConfig()

    val isSocialEnabled: Boolean get() = isSocialExperienceEnabled()
}
