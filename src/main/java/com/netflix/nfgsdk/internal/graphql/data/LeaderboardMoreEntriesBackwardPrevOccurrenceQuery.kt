/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that reads a page of entries from a
 * leaderboard's previous occurrence, using the last and before arguments of moreEntries. The
 * runtime writes the three variables through VariablesSerializer, sends document() or the fixed
 * id(), and turns the reply into Data through PreviousOccurrenceAdapter. The reply nests Data,
 * then a nullable previous occurrence, then a nullable NGPLeaderboard branch, then nullable
 * moreEntries, which wraps the shared leaderboardEntries fragment. Because each level can be null,
 * callers must check every step before they reach any entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter.PreviousOccurrenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousLeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(
    val leaderboardName: String,
    val last: Int?,
    val before: String?,
) : Query<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data> {
  /**
   * A fixed identifier that does not change with leaderboardName, last or before.
   */
  override fun id(): String = "b6a6eecb-2701-4f0d-887a-0623ed189944"

  override fun document(): String = document

  override fun name(): String = "LeaderboardMoreEntriesBackwardPrevOccurrence"

  /**
   * withDefaults is ignored here; the serializer receives this query and reads its three
   * properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    VariablesSerializer.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = PreviousOccurrenceAdapter.obj()

  /**
   * PreviousLeaderboardSelections.selections is read as a property here, while the mutation calls
   * selections() as a function.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(
          PreviousLeaderboardSelections.selections)
      .build()

  /**
   * All three variables take part, and two nulls compare equal, so queries with the same name and
   * both paging values unset are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LeaderboardMoreEntriesBackwardPrevOccurrenceQuery) {
      return false
    }
    if (leaderboardName != other.leaderboardName) {
      return false
    }
    if (last != other.last) {
      return false
    }
    if (before != other.before) {
      return false
    }
    return true
  }

  /**
   * Null fields add 0. Example: with name hash h, last = 10 and before = null, the steps give
   * (h*31 + 10)*31 + 0 = h*961 + 310, since Int 10 hashes to 10.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = result * 31 + (last?.hashCode() ?: 0)
    result = result * 31 + (before?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=${leaderboardName}, last=${last}, before=${before})"

  /**
   * The previous occurrence is nullable, so a Data with a null field is a valid parse and not an
   * error.
   */
  class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboardPreviousOccurrence?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = ngpLeaderboard_previousOccurrence?.hashCode() ?: 0

    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=${ngpLeaderboard_previousOccurrence})"
  }

  /**
   * __typename records the concrete type the server returned, and onNGPLeaderboard matches the
   * `... on NGPLeaderboard` branch of the document.
   */
  class NgpLeaderboardPreviousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpLeaderboardPreviousOccurrence) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onNGPLeaderboard != other.onNGPLeaderboard) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
  }

  /**
   * name is non-null, but moreEntries may be null even when the leaderboard itself is present.
   */
  class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPLeaderboard) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (moreEntries != other.moreEntries) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = result * 31 + (moreEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=${name}, moreEntries=${moreEntries})"
  }

  /**
   * Keeps its own __typename next to the leaderboardEntries fragment, which carries pageInfo and
   * the entry edges described in the document.
   */
  class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is MoreEntries) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (leaderboardEntries != other.leaderboardEntries) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String =
        "MoreEntries(__typename=${__typename}, leaderboardEntries=${leaderboardEntries})"
  }

  companion object {
    /**
     * Every fragment that the operation uses, directly or through nesting, is defined after it,
     * because GraphQL requires a document to define each fragment it spreads: leaderboardEntries
     * spreads pageInfo and leaderboardEntry, and leaderboardEntry spreads publicUser.
     */
    val document: String
      get() = "query LeaderboardMoreEntriesBackwardPrevOccurrence(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
