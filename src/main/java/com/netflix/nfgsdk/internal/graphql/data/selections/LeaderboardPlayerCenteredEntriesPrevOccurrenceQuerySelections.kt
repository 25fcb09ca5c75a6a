/*
 * Builds, once at object load, the response shape for ngpLeaderboard_previousOccurrence. The root
 * field, filtered to NGPLeaderboard, yields name and playerCentricEntries, and the connection body
 * under playerCentricEntries is the shared entries fragment. The init block assigns four private
 * lists innermost first, each nesting the one before, and selections() returns the outermost.
 * Callers supply two variables, leaderboardName and maxEntries, which the tree references only by
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEdges as LeaderboardEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as ArgumentNames
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as LeaderboardEntriesType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as PaginationArgs
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

// Compiled selection set for ngpLeaderboard_previousOccurrence with player-centric entries.
object LeaderboardPlayerCenteredEntriesPrevOccurrenceQuerySelections {
  /**
   * Connection body: __typename plus the shared entries fragment, guarded by the
   * NGPLeaderboard_EntriesConnection type condition.
   */
  private val entriesSelections: List<CompiledSelection>

  /**
   * Fields selected on an NGPLeaderboard in this query; name is non-null.
   */
  private val playerEntryFields: List<CompiledSelection>

  private val leaderboardFragments: List<CompiledSelection>

  /**
   * Root list holding the single ngpLeaderboard_previousOccurrence field; its type lacks
   * notNull(), so the schema permits null here.
   */
  private val previousOccurrenceField: List<CompiledSelection>

  /**
   * The compiler forces this assignment order: a val cannot be read before it is assigned, so
   * entriesSelections comes first and previousOccurrenceField last.
   */
  init {
    // The same LeaderboardEntriesFragment as in LeaderboardMoreEntriesForwardQuerySelections, so a change to that fragment
    // alters both queries.
    entriesSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_EntriesConnection",
        possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      ).selections(
        selections = LeaderboardEntriesFragment.selections()
      ).build()
    )

    // playerCentricEntries is nullable and takes only maxEntries. There are no after/first paging
    // arguments, unlike moreEntries in LeaderboardMoreEntriesForwardQuerySelections.
    playerEntryFields = listOf(
      CompiledField.Builder(
        name = "name",
        type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "playerCentricEntries",
        type = LeaderboardEntriesType.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            PaginationArgs.maxEntries
          ).value(
            CompiledVariable("maxEntries")
          ).build()
        )
      ).selections(
        selections = entriesSelections
      ).build()
    )

    // Selecting __typename next to the NGPLeaderboard fragment lets a parsed object's type name be
    // matched against possibleTypes; an object of any other type gets none of the fragment's
    // fields.
    leaderboardFragments = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf("NGPLeaderboard")
      ).selections(
        selections = playerEntryFields
      ).build()
    )

    // The argument name comes from previousOccurrenceLeaderboardName(), but the value is still the
    // "leaderboardName" variable, the same variable name LeaderboardMoreEntriesForwardQuerySelections binds.
    previousOccurrenceField = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard_previousOccurrence",
        type = LeaderboardType.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            ArgumentNames.getMetric()
          ).value(
            CompiledVariable("leaderboardName")
          ).build()
        )
      ).selections(
        selections = leaderboardFragments
      ).build()
    )
  }

  @JvmStatic
  public fun selections(): List<CompiledSelection> = previousOccurrenceField
}
