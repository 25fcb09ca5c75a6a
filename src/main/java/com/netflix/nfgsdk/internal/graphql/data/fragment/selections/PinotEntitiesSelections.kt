/*
 * Describes the selection for a paged entities field. root() returns one compiled field whose
 * three arguments are bound to the operation variables entityCursor, cols and sectionVersion. Its
 * sub-selection asks for __typename, plus the connection fields shared from
 * UIEntityConnectionSelections when the returned type is PinotEntityConnection. Both lists are
 * built in init, with entities first because root nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.UIEntityConnectionSelections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCarouselSection

object PinotEntitiesSelections {
  private val entities: List<CompiledSelection>

  private val root: List<CompiledSelection>

  /**
   * entities has to be assigned before root, because root's builder reads it, and Kotlin rejects a
   * read of an unassigned val inside init.
   */
  init {
    entities = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(selections = UIEntityConnectionSelections.connectionFields)
        .build()
    )
    // The argument values are variable references, so the cursor, page size and version come from
    // the variables of the operation that uses this selection.
    root = listOf(
      CompiledField.Builder(
        name = "entities",
        type = PinotEntityConnection.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            PinotCarouselSection.after
          ).value(CompiledVariable("entityCursor")
          ).build(),
          CompiledArgument.Builder(
            PinotCarouselSection.first
          ).value(CompiledVariable("cols")
          ).build(),
          CompiledArgument.Builder(
            PinotCarouselSection.sectionVersion
          ).value(CompiledVariable("sectionVersion")
          ).build()
        )
      ).selections(selections = entities)
        .build()
    )
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
