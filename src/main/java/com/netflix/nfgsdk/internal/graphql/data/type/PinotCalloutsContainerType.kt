package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object PinotCalloutsContainerType {
  /**
   * Built once on first access, and every caller gets this same instance.
   */
  private val interfaceType: InterfaceType = InterfaceType.Builder("PinotCalloutsContainer").build()

  fun type(): InterfaceType = interfaceType

  object Ref {
    fun type(): InterfaceType = PinotCalloutsContainerType.type()
  }
}
