package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Advisory {
  companion object {
    /**
     * Interface with no supertypes, built once and shared by every caller.
     */
    val type: InterfaceType = InterfaceType.Builder("Advisory").build()

  }
}
