package com.netflix.games.social.ui

/** Whether the social feature is entitled for this game, with the social feature flags. */
data class FeatureFlagState(
    val isSocialEnabled: Boolean = false,
    val flags: SocialFeatureFlags = SocialFeatureFlags(),
)
