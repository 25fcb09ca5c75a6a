/*
 * Describes the result of a stat lookup that may be a success or one of two error types. A
 * `__typename` field plus one fragment per concrete type lets a consumer branch on the type name.
 * root() returns this tree.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for a stat value lookup result and its error variants. */
object StatValueSelections {
  /**
   * Read only on success. Both fields are notNull, so a success object must carry the stat name
   * and an integer value.
   */
  private val statValueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statDefinitionName",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "aggregatedStatValueAsInt",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Selects only `__typename`, so this error carries no detail beyond its type.
   */
  private val unknownErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same shape as unknownErrorFields, kept as its own list for the not-found fragment.
   */
  private val notFoundFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each fragment names exactly one possible type, so at most one applies to a given result.
   * Example: for NGPStat_StatValueNotFoundError, only `__typename` is read, and the stat name and
   * value stay absent.
   */
  private val metricFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueSuccess",
      possibleTypes = listOf(
        "NGPStat_StatValueSuccess"
      )
    ).selections(
      selections = statValueFields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_UnknownStatDefinitionError",
      possibleTypes = listOf(
        "NGPStat_UnknownStatDefinitionError"
      )
    ).selections(
      selections = unknownErrorFields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueNotFoundError",
      possibleTypes = listOf(
        "NGPStat_StatValueNotFoundError"
      )
    ).selections(
      selections = notFoundFields
    ).build()
  )

  /**
   * Returns the prebuilt list without copying it.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = metricFields
}
