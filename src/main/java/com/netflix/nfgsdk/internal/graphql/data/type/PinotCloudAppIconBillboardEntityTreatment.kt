package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCloudAppIconBillboardEntityTreatment {
  companion object {
    /**
     * Implements seven interfaces; a fragment on any one of them can select fields from this
     * object.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment").interfaces(listOf(PinotBaseBillboardEntityTreatment.type,
          PinotBaseEntityTreatment.type, PinotButtonContainer.type,
      PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
