package com.netflix.games.validation

import com.netflix.games.social.ui.FeatureFlag

/** The friends repository's name for the feature flag that lets it sync the friends list. */
typealias SocialValidator = FeatureFlag
