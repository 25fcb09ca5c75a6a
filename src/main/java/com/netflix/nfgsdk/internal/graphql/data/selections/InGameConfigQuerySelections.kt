/*
 * Describes the selection tree of the in-game config query: one non-null ngpInGameConfig field
 * whose argument is fed from the "params" variable and whose only child is overriddenInGameConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfig as InGameConfig
import com.netflix.nfgsdk.internal.graphql.data.type.JsonScalarTypes as InGameConfigOverride
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

/** Compiled selections of the ngpInGameConfig query. */
public object InGameConfigQuerySelections {
  /**
   * overriddenInGameConfig is nullable and has no child selections, so it is read as a single leaf
   * value.
   */
  private val overriddenInGameConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "overriddenInGameConfig",
      type = InGameConfigOverride.type
    ).build()
  )

  /**
   * Must stay below overriddenInGameConfigSelections, because it captures that list at
   * initialization.
   */
  private val ngpInGameConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpInGameConfig",
      type = InGameConfig.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.CompositeMetricsCollector()
        ).value(CompiledVariable("params")).build()
      )).selections(overriddenInGameConfigSelections).build()
  )

  @JvmStatic
  public fun ngpInGameConfig(): List<CompiledSelection> = ngpInGameConfigSelections
}
