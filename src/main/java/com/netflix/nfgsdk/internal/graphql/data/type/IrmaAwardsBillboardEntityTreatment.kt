package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class IrmaAwardsBillboardEntityTreatment {
  companion object {
    /**
     * Implements five interfaces, so fragments on any of them can select fields on this treatment.
     */
    private val objectType: ObjectType = ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf<InterfaceType>(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapperTypes.type, Node.type,
        PinotBaseEntityTreatment.type, PinotButtonContainer.type)).build()

    val type: ObjectType get() = objectType
  }
}
