/*
 * Describes schema interface Node, which extends no other interface; exposed as one cached
 * InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Node {
  companion object {
    private val typeValue: InterfaceType = InterfaceType.Builder("Node").build()

    val type: InterfaceType get() = typeValue
  }
}
