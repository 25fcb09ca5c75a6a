/*
 * Declares a billboard entity treatment object type and records the nine interfaces it implements,
 * so selections made on any of those interfaces can resolve against this type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class MultiTitleBillboardEntityTreatmentType {
  companion object {
    /**
     * The explicit listOf<InterfaceType> type argument means every entry must be an InterfaceType
     * descriptor, or the code does not compile.
     */
    val type: ObjectType =
        ObjectType.Builder("AB_PinotMultiTitleBillboardEntityTreatment")
            .interfaces(listOf<InterfaceType>(AvailabilityEvidenceContainerType.type,
                PinotBaseBillboardEntityTreatment.type, PinotBaseEntityTreatment.type,
                PinotButtonContainer.type, PinotCalloutsContainerType.type,
                PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type,
                PinotContextualEvidenceContainer.type,
                PinotUnifiedEntityContainer.type)).build()
  }
}
