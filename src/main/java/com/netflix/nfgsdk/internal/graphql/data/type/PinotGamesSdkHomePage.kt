package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotGamesSdkHomePage {
  companion object {
    /**
     * Union with exactly one possible member type.
     */
    val type: UnionType = UnionType("PinotGamesSdkHomePage", PinotDefaultGamesSdkHomePage.type)
  }
}
