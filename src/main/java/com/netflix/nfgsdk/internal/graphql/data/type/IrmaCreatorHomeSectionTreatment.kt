/*
 * Builds the descriptor for object type IrmaCreatorHomeSectionTreatment, reading the type fields
 * of its three interfaces, so those companions initialise first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class IrmaCreatorHomeSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IrmaCreatorHomeSectionTreatment").interfaces(
        listOf(IrmaEntityTreatmentType.type,
        Node.type, PinotBaseEntityTreatment.type)).build()
  }
}
