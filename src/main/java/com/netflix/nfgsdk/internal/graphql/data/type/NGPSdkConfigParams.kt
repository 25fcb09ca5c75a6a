package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Defaults to Absent, so priority is left out of the input, not sent as null.
 */
data class NGPSdkConfigParams(
  val priority: Optional<NGPAndroidSdkConfigParams?> = Optional.Absent
) {
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$priority)"
}
