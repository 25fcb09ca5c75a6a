/*
 * Describes schema object PinotAwardsBillboardEntityTreatment with six interfaces:
 * PinotBaseBillboardEntityTreatment, the four interfaces that interface itself extends, and
 * additionally PinotCalloutsEntityContainerType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotAwardsBillboardEntityTreatment {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("PinotAwardsBillboardEntityTreatment")
        .interfaces(
        listOf(PinotBaseBillboardEntityTreatment.type,
            PinotBaseEntityTreatment.type, PinotContentMetadataContainer.type,
            PinotCalloutsEntityContainerType.type, PinotContextualEvidenceContainer.type,
            PinotUnifiedEntityContainer.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
