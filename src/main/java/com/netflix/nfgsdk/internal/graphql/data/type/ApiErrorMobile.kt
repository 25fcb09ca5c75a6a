/*
 * Exposes, through the companion, an Apollo ObjectType descriptor named by the builder's string
 * that declares seven implemented interfaces, each given by that interface's own companion type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiErrorMobile {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment")
        .interfaces(listOf(PinotBaseBillboardEntityTreatment.type, PinotBaseEntityTreatment.type,
        PinotButtonContainer.type,
        PinotCalloutsEntityContainerType.type,
        PinotContentMetadataContainer.type,
        PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
