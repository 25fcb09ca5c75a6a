package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotAppIconBillboardEntityTreatment {
  companion object {
    /**
     * Shares PinotBaseEntityTreatment and setEventSender with IrmaAwardsBillboardEntityTreatment, and adds two
     * interfaces of its own.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotAppIconBillboardEntityTreatment").interfaces(listOf<InterfaceType>(
        PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type)).build()

    val type: ObjectType get() = objectType
  }
}
