/*
 * Builds the Apollo ObjectType for AB74427_PinotVerticalClipGridWithModuleSectionTreatment,
 * recording PinotBaseSectionTreatmentType as its one interface, and exposes it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VerticalClipGridWithModuleSectionTypes {
  companion object {
    private val verticalClipGridWithModuleSectionDefinition =
        ObjectType.Builder("AB74427_PinotVerticalClipGridWithModuleSectionTreatment").interfaces(listOf(
          PinotBaseSectionTreatmentType.type
        )).build()

    val type: ObjectType get() = verticalClipGridWithModuleSectionDefinition
  }
}
