package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSuggestionsSectionTreatment {
  companion object {
    /**
     * Created on first companion access; getMetric() always hands back that object.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type))
          .build()

    val type: ObjectType get() = objectType
  }
}
