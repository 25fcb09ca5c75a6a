package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Title suggestion entity treatment.
 *
 */
class PinotTitleSuggestionEntityTreatment {
  companion object {
    /**
     * Declares exactly one interface. The type is built once and shared by every set() call.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotTitleSuggestionEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type))
          .build()

    val type: ObjectType get() = objectType
  }
}
