/*
 * Describes, as Apollo compiled selections, a page object and its paginated sections connection.
 * The lists are built bottom-up: the edge and page-info lists feed connectionFields, which
 * sectionSelections places under the sections field next to a __typename-guarded fragment holding
 * SessionFields. Each private list must stay declared above the list that uses it, since object
 * vals initialise in order and a forward reference would read null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SessionFields

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionListPage

/**
 * Compiled selections of a PinotSectionListPage and its sections connection:
 *
 * totalCount
 * edges
 * pageInfo
 */
public object SectionConnectionSelections {
  /**
   * Each edge is read through a fragment whose only possible type is PinotSectionEdge, so the
   * PinotSectionEdgeSelections.root fields apply exactly when the returned __typename equals that
   * name.
   */
  private val sectionEdgeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotSectionEdge",
        possibleTypes = listOf("PinotSectionEdge")
      ).selections(
        selections = PinotSectionEdgeSelections.root
      ).build()
  )

  /**
   * Follows the Relay page-info layout: both cursors are nullable, while both paging flags are
   * declared non-null.
   */
  private val pageInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "startCursor",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "endCursor",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "hasNextPage",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "hasPreviousPage",
        type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * edges is typed as a nullable list of non-null edges, so the list itself may be absent but none
   * of its entries may be null. totalCount and pageInfo are both required.
   */
  private val connectionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "edges",
        type = PinotSectionEdge.type.notNull().list()
      ).selections(
        selections = sectionEdgeSelections
      ).build(),
      CompiledField.Builder(
        name = "pageInfo",
        type = PageInfo.Companion.type.notNull()
      ).selections(
        selections = pageInfoFields
      ).build()
  )

  /**
   * The fragment's fields apply only when __typename is one of the fifteen listed page types, but
   * the sections field sits outside the fragment and is selected for any returned type. Its after,
   * first and pageVersion arguments read the rowCursor, rows and pageVersion variables.
   */
  @JvmStatic
  public val sectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotSectionListPage",
        possibleTypes = listOf("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")
      ).selections(
        selections = SessionFields.selections()
      ).build(),
      CompiledField.Builder(
        name = "sections",
        type = PinotSectionConnection.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(PinotSectionListPage.after()).value(CompiledVariable("rowCursor")).build(),
          CompiledArgument.Builder(PinotSectionListPage.first()).value(CompiledVariable("rows")).build(),
          CompiledArgument.Builder(PinotSectionListPage.pageVersion()).value(CompiledVariable("pageVersion")).build()
        )
      ).selections(
        selections = connectionFields
      ).build()
  )
}
