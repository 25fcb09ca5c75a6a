/*
 * Carries a page summary fragment: an untyped optional expiry time, a required id, optional
 * version, session and display text, and tracking info with a required requestId and an optional
 * game-specific part.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotSectionListPageSummary(
  val expiresTime: Any?,
  val id: String,
  val version: String?,
  val sessionId: String?,
  val displayString: String?,
  val trackingInfo: TrackingInfo?
) : Fragment.Data {
  data class TrackingInfo(
    val __typename: String,
    val requestId: String,
    val onPinotGamesSdkPageTrackingInfo: OnPinotGamesSdkPageTrackingInfo?
  )

  data class OnPinotGamesSdkPageTrackingInfo(
    val gameId: String?,
    val gameUnifiedEntityId: String?
  ) 
}
