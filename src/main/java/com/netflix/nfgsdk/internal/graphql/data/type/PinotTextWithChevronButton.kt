package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextWithChevronButton {
  companion object {
    /**
     * Built once when the class loads; type() always returns this same instance.
     */
    val type: ObjectType = ObjectType.Builder("PinotTextWithChevronButton").build()

  }
}
