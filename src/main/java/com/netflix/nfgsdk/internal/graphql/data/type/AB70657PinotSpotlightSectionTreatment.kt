/*
 * Describes the schema object type AB70657_PinotSpotlightSectionTreatment, registered as
 * implementing the PinotBaseSectionTreatmentType interface, and exposes one shared ObjectType
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB70657PinotSpotlightSectionTreatment {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment")
        .interfaces(
        listOf(PinotBaseSectionTreatmentType.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
