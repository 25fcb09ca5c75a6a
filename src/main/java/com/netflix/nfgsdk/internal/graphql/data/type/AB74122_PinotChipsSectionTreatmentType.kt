/*
 * Describes a schema object type that implements the interface from PinotBaseSectionTreatmentType.
 * It is built once when this object initializes, and type returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object AB74122_PinotChipsSectionTreatmentType {
  private val objectType: ObjectType =
      ObjectType.Builder("AB74122_PinotChipsSectionTreatment").interfaces(listOf<InterfaceType>(PinotBaseSectionTreatmentType.type))
          .build()

  val type: ObjectType get() = objectType
}
