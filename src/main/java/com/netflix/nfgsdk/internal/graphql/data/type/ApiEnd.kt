package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEnd {
  companion object {
    /**
     * Implements the same single interface as ActionWithStructuredTracked and AppStateChanged.
     */
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
