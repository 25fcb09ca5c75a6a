package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSendToMobileDeviceAction {
  companion object {
    /**
     * Implements two interfaces, so fragments on either interface also match this type.
     */
    val type: ObjectType = ObjectType.Builder("PinotSendToMobileDeviceAction")
        .interfaces(listOf(PinotBaseAction.type,
        PinotTrackable.type)).build()

  }
}
