package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class UPIHandleModerationError {
  companion object {
    /**
     * Moderation error object implementing two interfaces obtained from calls.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleModerationError").interfaces(listOf<InterfaceType>(NGPErrorOutcome.type, UPIHandleError.type)).build()
  }
}
