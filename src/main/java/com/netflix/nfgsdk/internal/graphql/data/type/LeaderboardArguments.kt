/*
 * Holds compiled argument definitions named first, last, before, after and maxEntries, next to the
 * ObjectType for NGPLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class LeaderboardArguments {
  public companion object {
    public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    /**
     * firstAlt builds a second definition under the same name "first". It is a separate object
     * from first but describes the same argument name, so either one matches that argument.
     */
    public val firstAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    public val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

    public val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

    public val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    public val maxEntries: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxEntries").build()

    public val type: ObjectType = ObjectType.Builder("NGPLeaderboard").build()
  }
}
