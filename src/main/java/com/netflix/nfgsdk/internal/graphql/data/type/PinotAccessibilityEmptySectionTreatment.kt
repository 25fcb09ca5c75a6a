/*
 * Builds the descriptor for object type PinotAccessibilityEmptySectionTreatment, which implements
 * the single interface taken from PinotBaseSectionTreatmentType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class PinotAccessibilityEmptySectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name =
        "PinotAccessibilityEmptySectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
