/*
 * Builds a named Apollo InterfaceType rather than an ObjectType, created once and returned by
 * every read of type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object PinotCalloutsContainerType {
  private val interfaceType: InterfaceType = InterfaceType.Builder("PinotCalloutsContainer").build()

  val type: InterfaceType get() = interfaceType
}
