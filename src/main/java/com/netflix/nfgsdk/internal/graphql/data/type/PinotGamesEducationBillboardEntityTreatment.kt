package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotGamesEducationBillboardEntityTreatment {
  companion object {
    /**
     * Implements six interfaces; each descriptor is resolved when this companion object first
     * initializes.
     */
    val type: ObjectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(
        listOf(PinotBaseBillboardEntityTreatment.type, PinotBaseEntityTreatment.type,
        PinotButtonContainer.type, PinotCalloutsEntityContainerType.type, PinotContextualEvidenceContainer.type, PinotUnifiedEntityContainer.type)).build()
  }
}
