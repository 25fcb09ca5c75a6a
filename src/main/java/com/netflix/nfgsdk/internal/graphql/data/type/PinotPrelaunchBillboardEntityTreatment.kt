package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrelaunchBillboardEntityTreatment {
  companion object {
    /**
     * Nine interfaces, the longest list here; a fragment on any of them can match this object.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(listOf(AvailabilityEvidenceContainerType.type,
      PinotBaseBillboardEntityTreatment.type, PinotBaseEntityTreatment.type,
      PinotButtonContainer.type, PinotCalloutsContainerType.type,
      PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
