/*
 * Describes, as Apollo compiled selections, a paginated entities field whose three arguments are
 * bound to operation variables and whose body is a typed connection. The inner list wraps
 * UIEntityConnectionSelections.connectionFields in a fragment guarded by __typename, and
 * entitiesFields nests that list under the field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotListSection

/**
 * Compiled selections of the entities field, read as a PinotEntityConnection:
 *
 * entities
 */
public object EntitiesFieldSelections {
  private val entityConnectionFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(
        selections = UIEntityConnectionSelections.connectionFields
      ).build()
  )

  /**
   * Each argument refers to a variable by name, so its value comes from the operation's variables
   * when the selection is used. For example, a different entityCursor yields a differently keyed
   * entities field in Apollo's normalized cache.
   */
  @JvmStatic
  public val entitiesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "entities",
        type = PinotEntityConnection.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(PinotListSection.after).value(CompiledVariable("entityCursor")).build(),
          CompiledArgument.Builder(PinotListSection.first).value(CompiledVariable("cols")).build(),
          CompiledArgument.Builder(PinotListSection.sectionVersion).value(CompiledVariable("sectionVersion")).build()
        )
      ).selections(
        selections = entityConnectionFragments
      ).build()
  )
}
