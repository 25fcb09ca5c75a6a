package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Social switches the SDK config does not carry. */
object SocialFeatures {
    /**
     * Whether NRTS events are recorded for the social web view's metrics. The social web view
     * (SocialWebViewActivity, WebViewController) is not in the build and the SDK config has no
     * switch for it, so they are not.
     */
    fun isWebViewMetricsEnabled(): Boolean = false

    /** The same object, as the game menu reaches it. */
    val instance: SocialFeatures
        get() = this

    /** Whether this game is entitled to the social features (the SDK config's SOCIAL entitlement). */
    fun isSocialEnabled(): Boolean = configAgent()?.getFeatureFlagState()?.isSocialEnabled ?: false

    /** Whether the config turns the friends (and presence) features on. */
    fun isFriendsEnabled(): Boolean = socialFeatureFlags().friends.enabled

    /** Whether the config turns blocking on. */
    fun isBlockingEnabled(): Boolean = socialFeatureFlags().blocking.enabled

    /** The social feature flags of the SDK config; all off until the config is read. */
    fun socialFeatureFlags(): SocialFeatureFlags = configAgent()?.getFeatureFlags() ?: SocialFeatureFlags()

    private fun configAgent(): SdkConfigAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(SdkConfigAgent::class.java)
}
