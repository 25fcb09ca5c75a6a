package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseEntityTreatment {
  companion object {
    /**
     * Base interface implemented by both treatment types, IrmaAwardsBillboardEntityTreatment and
     * PinotAppIconBillboardEntityTreatment.
     */
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotBaseEntityTreatment").build()

    val type: InterfaceType get() = interfaceType
  }
}
