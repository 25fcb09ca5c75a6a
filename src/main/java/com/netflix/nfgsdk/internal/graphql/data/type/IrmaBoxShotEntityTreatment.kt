/*
 * Describes the IrmaBoxShotEntityTreatment object type together with the interfaces it implements,
 * built once and shared through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class IrmaBoxShotEntityTreatment {
  companion object {
    /**
     * Lists four interfaces, reading each one from that interface's companion type.
     */
    private val objectType: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment")
        .interfaces(
        listOf<InterfaceType>(IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapperTypes.type,
        Node.type, PinotBaseEntityTreatment.type)).build()

    val type: ObjectType get() = objectType
  }
}
