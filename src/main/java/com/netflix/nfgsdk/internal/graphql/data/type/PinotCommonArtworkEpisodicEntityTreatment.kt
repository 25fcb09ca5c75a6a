package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCommonArtworkEpisodicEntityTreatment {
  companion object {
    /**
     * The same interfaces as PinotContinueWatchingEntityTreatment, plus PinotContextualEvidenceContainer's; keep both in step
     * with the schema.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotCommonArtworkEpisodicEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
      PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
