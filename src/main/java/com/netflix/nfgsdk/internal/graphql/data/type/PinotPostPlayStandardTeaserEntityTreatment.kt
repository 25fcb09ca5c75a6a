/*
 * Declares the Apollo ObjectType PinotPostPlayStandardTeaserEntityTreatment, built once; reading
 * type first initializes the three interface companions, whose descriptors keep the order written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTeaserEntityTreatment {
  companion object {
    /**
     * Unlike the tile and title-art treatments, this also declares TeaserEntityTreatmentInterface.
     */
    val type = ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment")
        .interfaces(listOf(
      PinotBaseEntityTreatment.type,
          PinotContentMetadataContainer.type,
      PinotUnifiedEntityContainer.type
          ))
          .build()
  }
}
