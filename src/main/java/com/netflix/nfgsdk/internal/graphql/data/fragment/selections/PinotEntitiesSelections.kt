package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSection

object PinotEntitiesSelections {
  private val entities: List<CompiledSelection>

  private val root: List<CompiledSelection>

  init {
    entities = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.Companion.getType().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(selections = PinotEntityConnectionSelections.root())
        .build()
    )
    root = listOf(
      CompiledField.Builder(
        name = "entities",
        type = PinotEntityConnection.Companion.getType()
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            PinotSection.Companion.cursorArgument()
          ).value(CompiledVariable("entityCursor")
          ).build(),
          CompiledArgument.Builder(
            PinotSection.Companion.colsArgument()
          ).value(CompiledVariable("cols")
          ).build(),
          CompiledArgument.Builder(
            PinotSection.Companion.sectionVersionArgument()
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
