package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class PinotStandardBoxshotEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  /**
   * This toString prints the label PinotStandardBoxshotEntityTreatment instead of the data-class
   * default. A constructor field added later must also be added here.
   */
  override fun toString(): String =
    "PinotStandardBoxshotEntityTreatment(unifiedEntity=$unifiedEntity, contextualArtwork=$contextualArtwork)"

  public data class UnifiedEntity(
    val __typename: String,
    val movieOrShowEntity: MovieOrShowEntity
  )

  public data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?
  )

  public data class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage
  )
}
