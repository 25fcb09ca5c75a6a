package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Standard categorical chip entity treatment.
 *
 */
class PinotStandardCategoricalChipEntityTreatment {
  companion object {
    /**
     * Three interfaces, the last being the PinotUnifiedEntityContainer InterfaceType. All are resolved
     * once when this companion initializes.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotStandardCategoricalChipEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotNestingSectionContainer.type, PinotUnifiedEntityContainer.type))
          .build()

    val type: ObjectType get() = objectType
  }
}
