package com.netflix.games.social.ui

/**
 * Defaults to disabled, so a flag built without arguments keeps its feature off.
 */
data class FeatureFlag(
    val enabled: Boolean = false,
) {
    fun isEnabled(): Boolean = enabled

    /** Whether the feature's list may be fetched again in the background. */
    fun canSync(): Boolean = enabled
}
