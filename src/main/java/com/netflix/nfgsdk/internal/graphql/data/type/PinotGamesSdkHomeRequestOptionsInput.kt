package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * path is always required; pageCapabilities may be absent, which differs from present null.
 */
data class PinotGamesSdkHomeRequestOptionsInput(
  val pageCapabilities: Optional<PinotCapabilitiesGamesSdkHomePageInput>,
  val path: String
) {
  override fun toString(): String {
    return "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=${this.pageCapabilities}, path=${this.path})"
  }
}
