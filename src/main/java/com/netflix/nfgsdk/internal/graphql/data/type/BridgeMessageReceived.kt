package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessageReceived {
  companion object {
    /**
     * Implements the same single interface that AuthCheckFailed declares, from the same call.
     */
    val type: ObjectType = ObjectType.Builder("PinotSmallSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

  }
}
