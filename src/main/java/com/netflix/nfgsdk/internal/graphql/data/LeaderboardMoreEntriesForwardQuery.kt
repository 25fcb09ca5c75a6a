/*
 * Describes one GraphQL query, run through the Apollo runtime, that asks the server for a further
 * page of entries of a named leaderboard. The three constructor values are the operation
 * variables. serializeVariables hands them to LeaderboardVariables, and the document text binds
 * leaderboardName to ngpLeaderboard and first and after to moreEntries. The response adapter reads
 * the result into nested classes, from Data through NgpLeaderboard and OnNGPLeaderboard to
 * MoreEntries, whose last node holds the shared LeaderboardEntries fragment. Each class here
 * compares and hashes by value, so two queries with the same variables are equal, and so are two
 * equal responses.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardVariables
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesForwardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class LeaderboardMoreEntriesForwardQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * Returns a fixed identifier for this operation, kept apart from the document text that
   * document() returns.
   */
  override fun id(): String = "2c28166c-772b-4911-97ff-fb851ec12894"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LeaderboardMoreEntriesForward"

  /**
   * Writes the variables by passing this query itself to LeaderboardVariables, which reads
   * leaderboardName, first and after from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withKeys: Boolean) {
    LeaderboardVariables.write(writer, this, customScalarAdapters)
  }

  /**
   * Wraps the generated Data adapter with obj(), so the response is read and written as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardResponseAdapter.DataAdapter.obj()

  /**
   * Builds a new root field description on each call, naming the root "data" of the query type and
   * attaching the generated selections, which have to match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(LeaderboardMoreEntriesForwardQuerySelections.selections()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (first != other.first) return false
    if (after != other.after) return false

    return true
  }

  /**
   * Int values hash to themselves, so first is added directly and a null variable counts as 0; for
   * example, with a name hash h, first = 20 and after = null, the result is (31h + 20) * 31 = 961h
   * + 620.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?:0)
    result = 31 * result + (after?.hashCode()?:0)
    return result
  }

  override fun toString(): String = "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"


  /**
   * Root of the parsed response; ngpLeaderboard is null when the response carries no leaderboard
   * under that field.
   */
  class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpLeaderboard?.hashCode()?:0
    }

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Mirrors the ngpLeaderboard selection, keeping __typename next to the fields of the "... on
   * NGPLeaderboard" inline fragment, which are held in onNGPLeaderboard.
   */
  class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode()?:0)
      return result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Fields selected under the NGPLeaderboard type condition; moreEntries is the page that first
   * and after ask for.
   */
  class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (moreEntries != other.moreEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (moreEntries?.hashCode()?:0)
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * One page of the connection, with leaderboardEntries non-null because it holds the spread of
   * the leaderboardEntries fragment.
   */
  class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MoreEntries) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String = "MoreEntries(__typename=$__typename, " +
        "leaderboardEntries=$leaderboardEntries)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object {
    /**
     * Entries come back as edges of nodes with position, rank, statValueAsInt and player, and
     * pageInfo carries hasNextPage and endCursor, the values that a caller paging forward compares
     * against first and after.
     */
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesForward(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
