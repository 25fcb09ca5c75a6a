package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotStandardBillboardEntityTreatment {
  companion object {
    /**
     * Lists the nine interfaces this object type implements, so fragments written on any of those
     * interfaces can match it.
     */
    val type: ObjectType = ObjectType.Builder("PinotStandardBillboardEntityTreatment").interfaces(listOf<InterfaceType>(AvailabilityEvidenceContainerType.type, PinotBaseBillboardEntityTreatment.type, PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotCalloutsContainerType.type, PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type, PinotUnifiedEntityContainer.type)).build()

  }
}
