/*
 * Keeps one NgpSdkConfig in memory, backed by a JSON copy in shared preferences. getConfig loads
 * it lazily on first use, parsing the stored JSON and merging it with built-in defaults, or using
 * the defaults alone when nothing usable is stored. saveConfig only writes preferences. The
 * in-memory copy changes only when refreshConfig or refreshHostConfig reread the stored JSON and
 * copy selected fields over it. Load and save failures are logged through logFailure and never
 * thrown.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as Sysconf
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation as AccessLevel
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience as ClientType
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as CopyMode
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace as Feature
import com.netflix.nfgsdk.internal.graphql.data.type.HomeExperience as MenuMode
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as PromptType

/**
 * SdkConfigStore manages loading, saving, and caching SDK configuration
 * in local storage.
 */
class SdkConfigStore(private val context: Context) {

    companion object {
        /**
         * One preference key holds the whole serialized config; saveConfig writes it and
         * loadConfig reads it.
         */
        private const val CONFIG_KEY = "ngpSdkConfig"
        private const val LOG_TAG = "nf_config_runtime"

        /**
         * Returned when nothing is stored or the stored JSON fails to parse, and passed to merge
         * with any parsed config. In it the social entitlement is off, the social experience is
         * NONE and there is no player gate config.
         */
        @Suppress("MagicNumber")
        private val defaultConfig: Sysconf.NgpSdkConfig = Sysconf.NgpSdkConfig(
                androidSdkConfig = Sysconf.AndroidSdkConfig(
                    false,
                    false,
                    false,
                    emptyList(),
                    Sysconf.WebViewConfig(60, 10, 10),
                    60,
                    CopyMode.COPY,
                ),
                appQoeConfig = Sysconf.AppQoeConfig(100, 0, 0, 0, 0, 0),
                ngpHomeExperience = MenuMode.OFFLINE_MENU,
                ngpPostLoginNavigation = AccessLevel.NONE,
                isRemoteDebugLoggerEnabled = false,
                isPlayerAttributionEnabled = false,
                isLegacyGamerProfileIdSupported = true,
                isLegacyGamerAccessTokenSupported = true,
                ngpFeatureEntitlements = Sysconf.NgpFeatureEntitlements(
                    listOf(Sysconf.Entitlement(Feature.SOCIAL, false)),
                ),
                ngpSocialExperience = PromptType.NONE,
                ngpSocialFeatureFlags = Sysconf.NgpSocialFeatureFlags(
                    Sysconf.Blocking(false),
                    Sysconf.Friends(false),
                    Sysconf.Reporting(false),
                    Sysconf.Settings(false),
                ),
                ngpPlayerGateConfig = null,
                guestTransferExperience = ClientType.UNKNOWN__,
        )

        /**
         * Reports a config failure both to the debug log and as an ErrorOccurred event carrying
         * the CONFIG_EXCEPTION status code, the stack trace and the message.
         */
        fun logFailure(message: String, e: Exception) {
            Log.debug(LOG_TAG, message, e)
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.config,
                    null,
                    ErrorDetails(
                        "CONFIG_EXCEPTION",
                        StatusCode.CONFIG_EXCEPTION.value.toString(),
                        false,
                        Log.getStackTraceString(e),
                        arrayOf(message),
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null,
                ),
            )
        }
    }

    /**
     * Only getConfig initialises this. refreshConfig and refreshHostConfig read it through
     * getConfig, so calling either one first loads it.
     */
    private lateinit var cachedConfig: Sysconf.NgpSdkConfig

    /**
     * Returns the cached SDK configuration. On first call, loads from preferences and sets cache.
     */
    fun getConfig(): Sysconf.NgpSdkConfig {
        // Once set, the cached config is returned as it is, including a config replaced by a
        // refresh, so preferences are read here only once per instance.
        if (!::cachedConfig.isInitialized) {
            cachedConfig = loadConfig()
        }
        return cachedConfig
    }

    private fun loadConfig(): Sysconf.NgpSdkConfig {
        // Each call rereads preferences. getConfig caches the result, but the refresh methods call
        // this directly every time.
        val configString = PreferenceUtils.getString(context, CONFIG_KEY, null)
        if (configString.isNullOrEmpty()) {
            // A missing or empty string gives the defaults without logging a failure.
            return defaultConfig
        }

        Log.debug(LOG_TAG, "loadConfigsFromPref configString $configString")
        return try {
            val backendConfig: Sysconf.NgpSdkConfig =
                JsonUtils.getGson().fromJson(configString, Sysconf.NgpSdkConfig::class.java)
            // The parsed config is returned only after merge with the defaults; a parse error
            // instead logs the raw string and falls back to the defaults.
            merge(backendConfig, defaultConfig)
        } catch (e: Exception) {
            logFailure("loadConfigsFromPref failed $configString", e)
            defaultConfig
        }
    }

    /**
     * Saves the SDK configuration to shared preferences.
     */
    @Suppress("TooGenericExceptionCaught")
    fun saveConfig(config: Sysconf.NgpSdkConfig?) {
        // A null config leaves the stored JSON untouched.
        if (config == null) {
            return
        }
        try {
            // Only preferences change here. getConfig keeps returning the old cached config until
            // refreshConfig or refreshHostConfig runs, so a newly saved ngpSocialExperience is
            // seen only after a refresh.
            val configString = JsonUtils.getGson().toJson(config)

            Log.debug(LOG_TAG, "storeConfigsToPref configString $configString")
            PreferenceUtils.putString(this.context, CONFIG_KEY, configString)
        } catch (e: Exception) {
            logFailure("storeConfigsToPref toJson failed $config", e)
        }
    }

    /**
     * Refreshes selected fields of the in-memory config from the stored config,
     * keeping the other cached values.
     */
    fun refreshConfig() {
        // loadConfig runs before getConfig here, so on a first call preferences are read twice.
        // When the stored JSON is missing or unreadable, backendConfig is the defaults and the
        // copied fields reset, e.g. ngpPlayerGateConfig becomes null and ngpSocialExperience
        // becomes NONE.
        val backendConfig = loadConfig()
        // Replaces nine fields. appQoeConfig, isRemoteDebugLoggerEnabled, isLegacyGamerProfileIdSupported and isLegacyGamerAccessTokenSupported keep their cached
        // values.
        cachedConfig = getConfig().copy(
            androidSdkConfig = backendConfig.androidSdkConfig,
            ngpHomeExperience = backendConfig.ngpHomeExperience,
            ngpPostLoginNavigation = backendConfig.ngpPostLoginNavigation,
            isPlayerAttributionEnabled = backendConfig.isPlayerAttributionEnabled,
            ngpFeatureEntitlements = backendConfig.ngpFeatureEntitlements,
            ngpSocialExperience = backendConfig.ngpSocialExperience,
            ngpSocialFeatureFlags = backendConfig.ngpSocialFeatureFlags,
            ngpPlayerGateConfig = backendConfig.ngpPlayerGateConfig,
            guestTransferExperience = backendConfig.guestTransferExperience,
        )
    }

    /**
     * Refreshes only the menu, access, feature toggle, prompt and snapshot fields of the
     * in-memory config from the stored config, preserving all other cached values.
     */
    fun refreshHostConfig() {
        // As in refreshConfig, a missing or unreadable stored config resets these five fields to
        // their defaults, e.g. the SOCIAL entitlement to false, while the rest of the cached
        // config stays.
        val backendConfig = loadConfig()
        // Unlike refreshConfig, this also leaves androidSdkConfig, isPlayerAttributionEnabled, ngpPlayerGateConfig and guestTransferExperience at
        // their cached values.
        cachedConfig = getConfig().copy(
            ngpHomeExperience = backendConfig.ngpHomeExperience,
            ngpPostLoginNavigation = backendConfig.ngpPostLoginNavigation,
            ngpFeatureEntitlements = backendConfig.ngpFeatureEntitlements,
            ngpSocialExperience = backendConfig.ngpSocialExperience,
            ngpSocialFeatureFlags = backendConfig.ngpSocialFeatureFlags,
        )
    }
}
