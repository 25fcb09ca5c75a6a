/*
 * Declares the GraphQL object type PinotStandardEpisodicEntityTreatment with five interfaces,
 * which adds AvailabilityEvidenceContainerType and PinotCalloutsEntityContainerType but omits
 * PinotButtonContainer when compared with the education treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEpisodicEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardEpisodicEntityTreatment")
      .interfaces(listOf(PinotBaseEntityTreatment.type,
          AvailabilityEvidenceContainerType.type, PinotCalloutsEntityContainerType.type,
          PinotContentMetadataContainer.type, PinotUnifiedEntityContainer.type)).build()

  }
}
