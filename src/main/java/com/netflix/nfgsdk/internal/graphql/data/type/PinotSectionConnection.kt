package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSectionConnection {
  companion object {
    /**
     * Object type with no interfaces; only its name string identifies it.
     */
    val type: ObjectType = ObjectType.Builder("PinotSectionConnection").build()
  }
}
