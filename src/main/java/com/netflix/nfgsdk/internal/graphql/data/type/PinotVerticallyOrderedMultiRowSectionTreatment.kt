package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticallyOrderedMultiRowSectionTreatment {
  companion object {
    /**
     * Same single interface as PinotProfileSectionTreatment, under a different treatment name.
     */
    val type: ObjectType = ObjectType.Builder("PinotVerticallyOrderedMultiRowSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
