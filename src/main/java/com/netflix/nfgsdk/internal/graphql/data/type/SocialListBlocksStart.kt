package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * path is always required; pageCapabilities may be absent, which differs from present null.
 */
data class SocialListBlocksStart(
  val pageCapabilities: Optional<NetflixTraceEventTypeTiming>,
  val path: String
) {
  override fun toString(): String {
    return "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=${this.pageCapabilities}, path=${this.path})"
  }
}
