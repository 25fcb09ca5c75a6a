package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardCurrentPlayerEntryQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Apollo query that fetches the current player's entry on a leaderboard.
 */
data class LeaderboardCurrentPlayerEntryQuery(
	val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
	/**
	 * Apollo sends this fixed id when persisted queries are in use, so it has to keep matching the
	 * exact text of operationDocument(). A document edit with the old id can fail to match what
	 * the server holds.
	 */
	override fun id() = "d760c83b-08f3-49bb-be0e-631a207a23ee"
	override fun document() = operationDocument()
	override fun name() = "LeaderboardCurrentPlayerEntry"

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// leaderboardName is the only variable and is declared ID!, so the server requires a
		// value.
		LeaderboardCurrentPlayerEntryQuery_VariablesAdapter.writeLeaderboardName(writer, this, customScalarAdapters)
	}

	override fun adapter(): Adapter<Data> = LeaderboardResponseAdapter.LeaderboardWrapperAdapter.obj()

	/**
	 * The root field "data" on the Query type must list the same selections as the document, or
	 * the response adapter cannot map the fields.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).selections(LeaderboardCurrentPlayerEntryQuerySelections.query()).build()

	/**
	 * Response data of the query.
	 *
	 * @property ngpLeaderboard The requested leaderboard, if any.
	 */
	data class Data(
		val ngpLeaderboard: NgpLeaderboard?,
	) : Query.Data

	/**
	 * The leaderboard returned by `ngpLeaderboard`.
	 *
	 * @property __typename The GraphQL type name of the result.
	 */
	data class NgpLeaderboard(
		val __typename: String,
		val onNGPLeaderboard: OnNGPLeaderboard?,
	)

	/**
	 * Fields selected on `NGPLeaderboard`.
	 *
	 * @property name Leaderboard name.
	 * @property currentPlayerEntry The current player's entry, if any.
	 */
	data class OnNGPLeaderboard(
		val name: String,
		val currentPlayerEntry: CurrentPlayerEntry?,
	)

	/**
	 * The current player's entry, using the `leaderboardEntry` fragment.
	 *
	 * @property __typename The GraphQL type name of the entry.
	 * @property leaderboardEntry Fields of the `leaderboardEntry` fragment, if present.
	 */
	data class CurrentPlayerEntry(
		val __typename: String,
		val leaderboardEntry: LeaderboardEntry?,
	)

	/**
	 * Both fragments follow the operation because leaderboardEntry spreads publicUser, and
	 * dropping either leaves the document invalid. ngpLeaderboard is narrowed only to
	 * NGPLeaderboard, so any other __typename gives a null onNGPLeaderboard.
	 */
	companion object {
		/** Full GraphQL document of the operation. */
		fun operationDocument() = "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"
	}
}
