/*
 * Describes the response shape of ngpLinks_getLinkContext, called with a url variable, as an
 * Apollo compiled selection tree built once in init. The result is told apart by __typename into
 * one of three inline fragments. The success branch carries a non-null link with its player and
 * payload, while each of the two error branches carries only developerMessage. Lists are assigned
 * from the leaves (the player) up to the root field, each nested in the next, and selections()
 * returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinksGetLinkContextOutcomeType as LinkContextType
import com.netflix.nfgsdk.internal.graphql.data.type.GeneratedLinkType as LinkType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

// Compiled selection set for ngpLinks_getLinkContext, covering its success and error results.
object LinkContextQuerySelections {
  /**
   * Player sub-selection: __typename plus the player fragment's fields, under an NGPPlayer type
   * condition.
   */
  private val playerSelections: List<CompiledSelection>

  /**
   * Contents of a link: a nullable player object and a nullable string payload.
   */
  private val linkFields: List<CompiledSelection>

  /**
   * Wraps linkFields in the non-null link field, which is selected only in the success branch.
   */
  private val linkField: List<CompiledSelection>

  /**
   * notFoundFields and linkErrorFields hold the same single field but are separate lists, one per
   * error fragment, so either branch's selection can be edited without touching the other.
   */
  private val notFoundFields: List<CompiledSelection>

  private val linkErrorFields: List<CompiledSelection>

  private val linkFragments: List<CompiledSelection>

  private val linkContextField: List<CompiledSelection>

  /**
   * Each list must be assigned before a later one embeds it, because Kotlin rejects reading an
   * unassigned val.
   */
  init {
    playerSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(
        selections = CpuMetricsCollectorInitializer.root
      ).build()
    )

    linkFields = listOf(
      CompiledField.Builder(
        name = "player",
        type = PlayerType.type
      ).selections(
        selections = playerSelections
      ).build(),
      CompiledField.Builder(
        name = "payload",
        type = StringType.type
      ).build()
    )

    linkField = listOf(
      CompiledField.Builder(
        name = "link",
        type = LinkType.type.notNull()
      ).selections(
        selections = linkFields
      ).build()
    )

    notFoundFields = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = StringType.type
      ).build()
    )

    linkErrorFields = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = StringType.type
      ).build()
    )

    // Each of the three inline fragments has a single, distinct possible type, so at most one
    // matches a given __typename and only that branch's fields are read. Example: with __typename
    // NGPLinks_LinkError only developerMessage is selected, and link is absent. A type name
    // matching none of them yields just __typename.
    linkFragments = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLinks_GetLinkContextSuccess",
        possibleTypes = listOf("NGPLinks_GetLinkContextSuccess")
      ).selections(
        selections = linkField
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLinks_LinkNotFoundError",
        possibleTypes = listOf("NGPLinks_LinkNotFoundError")
      ).selections(
        selections = notFoundFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLinks_LinkError",
        possibleTypes = listOf("NGPLinks_LinkError")
      ).selections(
        selections = linkErrorFields
      ).build()
    )

    // The argument definition comes from QueryType.getSnapshot() and is bound to the url variable,
    // which is resolved by name from the operation's variables. The field itself is nullable.
    linkContextField = listOf(
      CompiledField.Builder(
        name = "ngpLinks_getLinkContext",
        type = LinkContextType.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            QueryType.getSnapshot()
          ).value(
            CompiledVariable("url")
          ).build()
        )
      ).selections(
        selections = linkFragments
      ).build()
    )
  }

  @JvmStatic
  public fun selections(): List<CompiledSelection> = linkContextField
}
