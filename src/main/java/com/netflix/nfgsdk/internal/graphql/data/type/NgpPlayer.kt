/*
 * Declares the player object type, which implements the node interface. It also declares a
 * compiled argument definition named input for generated operations to refer to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPPlayer and its "input" argument definition.
 */
public class NgpPlayer {
  public companion object {
    public val input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val type: ObjectType = ObjectType.Builder("NGPPlayer").interfaces(listOf(NodeInterfaceType.type)).build()
  }
}
