package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PinotContextualArtwork {
  public companion object {
    public val paramsArgument: CompiledArgumentDefinition

    public val type: ObjectType

    /**
     * Companion init blocks run top to bottom, so paramsArgument is assigned before type.
     */
    init {
      val type = CompiledArgumentDefinition.Builder("params")
      paramsArgument = type.build()
    }

    init {
      val builder = ObjectType.Builder("PinotContextualArtwork")
      builder.interfaces(listOf(Node.type))
      type = builder.build()
    }
  }
}
