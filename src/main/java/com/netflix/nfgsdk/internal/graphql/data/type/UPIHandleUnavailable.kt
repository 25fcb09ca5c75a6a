package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleUnavailable {
  companion object {
    /**
     * Implements one interface, resolved when this companion first initializes.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleUnavailable")
        .interfaces(listOf(NGPErrorOutcome.type)).build()

  }
}
