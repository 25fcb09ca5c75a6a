package com.netflix.games.social.ui

/** How the social screens are shown (the config's ngpSocialExperience), as GameFeaturesAgent names it. */
typealias UiExperience = com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience

/** A social feature's switch, as GameFeaturesAgent names it. */
typealias FeatureToggle = FeatureFlag

/** The social web view's settings, as GameFeaturesAgent names them. */
typealias SocialConfig = WebViewConfig
