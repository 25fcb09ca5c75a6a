/*
 * Holds an allowed age range. The secondary constructor reads it from the config query and uses 0
 * when the gate or either bound is missing.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as Sysconf

data class PlayerAgeGate(
    val minimumAge: Int,
    val maximumAge: Int,
) {
    val minAge: Int get() = minimumAge
    val maxAge: Int get() = maximumAge

    constructor(
        ageGate: Sysconf.PlayerAgeGate?,
    ) : this(
        ageGate?.minimumAllowedAgeYears?.toInt() ?: 0,
        ageGate?.maximumAllowedAgeYears?.toInt() ?: 0,
    )
}
