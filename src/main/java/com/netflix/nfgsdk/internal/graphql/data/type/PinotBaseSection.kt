package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseSection {
  companion object {
    /**
     * Declares no parent interfaces and is built once, then shared by every caller.
     */
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotBaseSection").build()

    val type: InterfaceType get() = interfaceType
  }
}
