package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextButtonWithChevronSectionTreatment {
  companion object {
    /**
     * Schema object type with one interface, built once and shared by every type() call.
     */
    val type: ObjectType = ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
