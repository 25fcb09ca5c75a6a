/*
 * Describes schema object PinotBillboardSectionTreatment implementing
 * PinotBaseSectionTreatmentType, the same single interface as the spotlight section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBillboardSectionTreatment {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment")
        .interfaces(
        listOf(PinotBaseSectionTreatmentType.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
