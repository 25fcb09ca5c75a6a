/*
 * Wraps HawkinsButtonSelections in a fragment with the `PinotHawkinsButton` type condition. Its
 * fields are read only when an object's `__typename` matches that type, and root() returns this
 * wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections applying the Hawkins button fields when the type is `PinotHawkinsButton`. */
object HawkinsButtonFragmentSelections {
  /**
   * `__typename` is selected first so the parser can decide whether the single fragment applies to
   * the object at hand.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotHawkinsButton",
      possibleTypes = listOf(
        "PinotHawkinsButton"
      )
    ).selections(
      selections = HawkinsButtonSelections.root()
    ).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
