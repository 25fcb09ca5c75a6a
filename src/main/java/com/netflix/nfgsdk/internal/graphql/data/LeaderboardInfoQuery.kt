/*
 * Describes one GraphQL query that fetches a single leaderboard by name, for the Apollo runtime to
 * send and parse. The runtime takes the id, name and document text from the companion constants.
 * It writes the one variable through LeaderboardNameWriter and reads the reply through DataAdapter
 * into the nested classes, one class per selection level. The document text, the compiled
 * selections, the adapter and these classes describe the same shape, so a change to one needs the
 * same change to all of them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardNameWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardInfoQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class LeaderboardInfoQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * leaderboardName is the only variable, and the document declares it as a non-null ID. The
   * document declares no variable defaults, and withDefaultValues is not passed to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    LeaderboardNameWriter.write(writer, this, customScalarAdapters, )
  }

  /**
   * obj() wraps the generated adapter so that the data member of the response is read as one JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardInfoQuery_ResponseAdapter.DataAdapter.obj()

  /**
   * The root field is named "data" and is typed as the schema's Query type. Its selections must
   * list the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data",QueryType.type)
        .selections(LeaderboardInfoQuerySelections.leaderboard)
        .build()
  }

  /**
   * Only leaderboardName takes part, so two queries for the same name are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardInfoQuery) return false

    if (leaderboardName != other.leaderboardName) return false

    return true
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardInfoQuery(leaderboardName=${leaderboardName})"

  /**
   * ngpLeaderboard is nullable to match the nullable field in the response.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    /**
     * Calling hashCode on a null ngpLeaderboard uses Kotlin's nullable extension, which yields 0,
     * so an empty response still hashes.
     */
    override fun hashCode(): Int = ngpLeaderboard.hashCode()

    override fun toString(): String = "Data(ngpLeaderboard=${ngpLeaderboard})"
  }

  /**
   * __typename holds the concrete server type. onNGPLeaderboard comes only from the document's
   * inline fragment on NGPLeaderboard and is nullable for responses of any other type.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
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
      // Each field is folded in with the factor 31, and a null onNGPLeaderboard adds 0, so the
      // result is then 31 times the hash of __typename.
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
  }

  data class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (totalPlayerEntries != other.totalPlayerEntries) return false
      if (recurringState != other.recurringState) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      // A null count adds 0, the same as a count of 0. For example, two values that differ only in
      // null versus 0 hash alike, but equals tells them apart.
      result = 31 * result + (totalPlayerEntries ?: 0)
      result = 31 * result + (recurringState?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPLeaderboard(name=${name}, totalPlayerEntries=${totalPlayerEntries}, recurringState=${recurringState})"
  }

  /**
   * recurringStateEntries is the separately generated class for the recurringStateEntries
   * fragment, which carries nextStartDate and startDate.
   */
  data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecurringState) return false

      if (__typename != other.__typename) return false
      if (recurringStateEntries != other.recurringStateEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + recurringStateEntries.hashCode()
      return result
    }

    override fun toString(): String =
        "RecurringState(__typename=${__typename}, recurringStateEntries=${recurringStateEntries})"
  }

  companion object {
    const val OPERATION_ID: String = "453e4072-362e-45b1-b7b8-c7096397ec21"

    const val OPERATION_NAME: String = "LeaderboardInfo"

    /**
     * The \$ escapes keep the GraphQL variable names out of Kotlin string templates. Each object
     * level selects __typename so that the adapter can resolve the inline fragment and the named
     * fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
  }
}
