package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleAvailable {
  companion object {
    /**
     * Built once when the companion initializes; diff() always returns this same instance.
     */
    private val objectType: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()

    val type: ObjectType get() = objectType
  }
}
