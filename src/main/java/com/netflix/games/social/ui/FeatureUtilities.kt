package com.netflix.games.social.ui

import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace

/** The SDK features the config entitles this game to (ngpFeatureEntitlements), by namespace. */
class FeatureUtilities(private val entitlements: Map<NGPFeatureNamespace, Boolean> = emptyMap()) {
    /** A namespace the config does not name is not entitled. */
    fun isEnabled(namespace: NGPFeatureNamespace): Boolean = entitlements[namespace] == true
}
