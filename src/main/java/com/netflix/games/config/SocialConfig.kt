package com.netflix.games.config

import com.netflix.games.social.ui.FeatureFlag

/** The social operations' names for the feature flag that gates their background refreshes. */
typealias SocialConfig = FeatureFlag
typealias SocialFeatureConfig = FeatureFlag
typealias FeatureGate = FeatureFlag
