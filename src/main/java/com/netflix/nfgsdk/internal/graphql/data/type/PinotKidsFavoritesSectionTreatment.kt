/*
 * Provides the GraphQL object descriptor for PinotKidsFavoritesSectionTreatment, whose single
 * interface, PinotBaseSectionTreatmentType, is read when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotKidsFavoritesSectionTreatment {

  companion object {
    /**
     * Schema object PinotKidsFavoritesSectionTreatment, implementing a single interface.
     */
    val type: ObjectType = ObjectType.Builder("PinotKidsFavoritesSectionTreatment").interfaces(
        listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
