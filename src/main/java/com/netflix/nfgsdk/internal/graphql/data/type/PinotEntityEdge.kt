package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityEdge {
  companion object {
    /**
     * Built without interfaces. The name string must match the schema type.
     */
    val type = ObjectType.Builder("PinotEntityEdge").build()
  }
}
