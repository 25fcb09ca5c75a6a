package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotMessagingBaseSectionTreatment {
  companion object {
    /**
     * Interface type built from its name alone, with no fields or parent interfaces.
     */
    val type: InterfaceType = InterfaceType.Builder("PinotMessagingBaseSectionTreatment").build()
  }
}
