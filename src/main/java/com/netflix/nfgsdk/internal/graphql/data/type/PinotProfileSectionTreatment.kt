package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema descriptor for PinotProfileSectionTreatment, built once when the companion first loads.
 */
class PinotProfileSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotProfileSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
