/*
 * Groups one on/off flag per social feature, with every flag disabled by default. allEnabled
 * builds the set with blocking, friends, reporting and settings all switched on.
 */
package com.netflix.games.social.ui

data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(),
    val friends: FeatureFlag = FeatureFlag(),
    val reporting: FeatureFlag = FeatureFlag(),
    val settings: FeatureFlag = FeatureFlag(),
) {
    companion object {
        fun allEnabled() = SocialFeatureFlags(
            blocking = FeatureFlag(enabled = true),
            friends = FeatureFlag(enabled = true),
            reporting = FeatureFlag(enabled = true),
            settings = FeatureFlag(enabled = true),
        )
    }
}
