package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_DeleteSlotSuccess {
  companion object {
    /**
     * Built once when the companion initializes; diff() always returns this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()

  }
}
