/*
 * Builds, once when the object is first loaded, an Apollo compiled selection tree that describes
 * the response shape of this query. ngpLeaderboard, narrowed to NGPLeaderboard, yields name and a
 * moreEntries connection, and that connection's body comes from the shared entries fragment. The
 * init block fills four private lists from the innermost level outward, each list embedding the
 * one before it, and selections() hands out the outermost list. Nothing is reassigned after init,
 * so every call sees the same tree.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as EntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Outcome as LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as PaginationArgs
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

// Compiled selection set for ngpLeaderboard with paged moreEntries.
object LeaderboardMoreEntriesForwardQuerySelections {
  /**
   * Innermost level, embedded by moreEntries: the connection's __typename plus the shared
   * fragment's fields.
   */
  private val entriesSelections: List<CompiledSelection>

  /**
   * Fields read on an NGPLeaderboard: a non-null name, and a nullable moreEntries that takes
   * after/first.
   */
  private val entryFields: List<CompiledSelection>

  private val leaderboardFragments: List<CompiledSelection>

  private val leaderboardField: List<CompiledSelection>

  /**
   * Kotlin refuses to compile a read of a val before it is assigned, so the lists must be built
   * innermost first; moving a block above the one it embeds breaks the build.
   */
  init {
    // The connection's fields come only from LeaderboardEntriesFragment, which
    // LeaderboardPlayerCenteredEntriesPrevOccurrenceQuerySelections also uses, so editing that fragment changes both.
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

    // after and first are CompiledVariable references resolved by name from the operation's
    // variables, so these strings must match the variable names the query declares. Example:
    // variables after="c1", first=20 make this moreEntries(after: "c1", first: 20).
    entryFields = listOf(
      CompiledField.Builder(
        name = "name",
        type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "moreEntries",
        type = EntriesConnectionType.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            PaginationArgs.after
          ).value(
            CompiledVariable("after")
          ).build(),
          CompiledArgument.Builder(
            PaginationArgs.first
          ).value(
            CompiledVariable("first")
          ).build()
        )
      ).selections(
        selections = entriesSelections
      ).build()
    )

    // __typename sits beside the inline fragment so a response object's type can be checked
    // against the NGPLeaderboard possibleTypes before name and moreEntries apply.
    leaderboardFragments = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf("NGPLeaderboard")
      ).selections(
        selections = entryFields
      ).build()
    )

    // The root field takes one argument, whose definition comes from ArgumentNames.putMetric().
    // Its type has no notNull(), so a null ngpLeaderboard is allowed by the schema type instead of
    // invalidating the surrounding data.
    leaderboardField = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = LeaderboardType.type
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            ArgumentNames.putMetric()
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
  public fun selections(): List<CompiledSelection> = leaderboardField
}
