package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandle {
  companion object {
    /**
     * Object type with no interfaces, built once and shared by callers.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandle").build()

  }
}
