package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCharacterSectionTreatment {
  companion object {
    /**
     * Implements only cancelSession's interface; any added interface must also exist in the
     * schema.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotCharacterSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type))
      .build()
  }
}
