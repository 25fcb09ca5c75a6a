/*
 * Immutable holders for one fragment result: a required id, optional headlines, optional
 * per-Orientation showGradient flags and an optional banner whose artwork url may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

data class PinotMultiHeadlineSectionTreatment(
  val id: kotlin.String,
  val headline: kotlin.String?,
  val subHeadline: kotlin.String?,
  val orientationMetadata: List<OrientationMetadatum>?,
  val banner: Banner?,
) : Fragment.Data {
  data class Artwork(
    val url: kotlin.String?,
  )

  data class Banner(
    val artwork: Artwork?,
  )

  /**
   * Each entry pairs one Orientation with a required flag, though the list holding these entries
   * may itself be null.
   */
  data class OrientationMetadatum(
    val orientation: Orientation,
    val showGradient: kotlin.Boolean,
  )
}
