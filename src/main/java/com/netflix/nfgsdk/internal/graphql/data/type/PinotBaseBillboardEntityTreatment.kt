/*
 * Describes schema interface PinotBaseBillboardEntityTreatment extending four interfaces; GraphQL
 * requires implementers to list these too, as PinotAwardsBillboardEntityTreatment does.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseBillboardEntityTreatment {
  companion object {
    private val typeValue: InterfaceType = InterfaceType.Builder("PinotBaseBillboardEntityTreatment")
        .interfaces(
        listOf(PinotBaseEntityTreatment.type,
            PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
            PinotUnifiedEntityContainer.type)
      )
        .build()

    val type: InterfaceType get() = typeValue
  }
}
