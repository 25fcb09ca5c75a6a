package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipGridSectionTreatment {
  companion object {
    /**
     * Implements only cancelSession; the lowercase name string must match the schema as written.
     */
    private val objectType: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipGridSectionTreatment").interfaces(listOf(
        PinotBaseSectionTreatmentType.type)).build()

    val type: ObjectType get() = objectType
  }
}
