/*
 * Describes the GraphQL object type Game and the argument definitions used by its fields. paramsA
 * and paramsB are built with the same argument name, and so are contextA and contextB, but each is
 * a separate instance. The type descriptor names five interfaces that Game implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Game {
  public companion object {
    // Argument definitions of this type's fields; each field gets its own definition
    public val paramsA: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    /**
     * Built the same way as paramsA: same name, distinct object.
     */
    public val paramsB: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val contextA: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    public val contextB: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    public val taglineRequest: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("taglineRequest")
        .build()

    /**
     * Lists the interfaces Game implements, so a fragment typed on any one of them can apply to a
     * Game result.
     */
    public val type: ObjectType = ObjectType.Builder("Game")
      .interfaces(listOf(BaseGame.type, Node.type,
          NrtsBillboardHiddenItemEntity.type, PromotableVideo.type,
          UnifiedEntity.type))
      .build()
  }
}
