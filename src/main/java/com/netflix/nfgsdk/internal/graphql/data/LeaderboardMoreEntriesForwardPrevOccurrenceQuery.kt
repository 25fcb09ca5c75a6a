/*
 * Describes a paged GraphQL query that reads entries of a named leaderboard's previous occurrence,
 * moving forward from a cursor. The caller sets leaderboardName plus an optional page size first
 * and cursor after. Apollo takes the document text, writes the three variables through the
 * variables adapter, and parses the reply into Data, NgpLeaderboardPreviousOccurrence,
 * OnNGPLeaderboard and MoreEntries, which mirror the selection set level by level. The entries
 * arrive as the shared LeaderboardEntries fragment, whose pageInfo carries hasNextPage and
 * endCursor in the usual connection style for fetching further pages, and the query and response
 * classes compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * first and after may be null because the document declares $first: Int and $after: String without
 * a required marker; in that case the page size and starting point are left to the server.
 */
class LeaderboardMoreEntriesForwardPrevOccurrenceQuery(
    val leaderboardName: String,
    val first: Int?,
    val after: String?
) : Query<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
    /**
     * Fixed identifier returned unchanged for every instance, independent of first and after; it
     * names this exact document text.
     */
    override fun id(): String = "6f90fe00-f66b-4c69-b845-50078256ab4f"

    override fun document(): String = operationDocument

    override fun name(): String = "LeaderboardMoreEntriesForwardPrevOccurrence"

    /**
     * The adapter receives this query and takes leaderboardName, first and after from it, so a new
     * variable has to be added to the constructor, to that adapter and to the document header
     * together.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the data adapter so it reads a JSON object and builds Data from it.
     */
    override fun adapter(): Adapter<Data> = LeaderboardPreviousOccurrenceQueryAdapters.DataAdapter.obj()

    /**
     * Compiled form of the same selection shape as the document, rooted at a field named data of
     * the Query type.
     */
    override fun rootField(): CompiledField  = CompiledField.Builder(
    name = "data",
    type = QueryType.type
    ).selections(LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections.previousOccurrenceSelections).build()

    /**
     * Top level of the response. A null previous occurrence gives a Data whose field is null, and
     * two such objects are equal and hash to 0.
     */
    class Data(
        val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence?
    ) : com.apollographql.apollo.api.Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            return ngpLeaderboardPreviousOccurrence == other.ngpLeaderboardPreviousOccurrence
        }

        override fun hashCode(): Int {
            return ngpLeaderboardPreviousOccurrence?.hashCode() ?: 0
        }

        override fun toString(): String =
            "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"
    }

    /**
     * onNGPLeaderboard is set only when the returned object matches the NGPLeaderboard inline
     * fragment; otherwise only __typename is present.
     */
    class NgpLeaderboardPreviousOccurrence(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as NgpLeaderboardPreviousOccurrence

            if (__typename != other.__typename) return false
            if (onNGPLeaderboard != other.onNGPLeaderboard) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
    }

    /**
     * moreEntries is the page selected with the first and after arguments; when it is null there
     * is no page to read, only the leaderboard name.
     */
    class OnNGPLeaderboard(
        val name: String,
        val moreEntries: MoreEntries?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OnNGPLeaderboard

            if (name != other.name) return false
            if (moreEntries != other.moreEntries) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (moreEntries?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
    }

    /**
     * leaderboardEntries is required and holds pageInfo and edges, and each edge node is a
     * leaderboardEntry with position, rank, statValueAsInt and the player's public handle.
     */
    class MoreEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MoreEntries

            if (__typename != other.__typename) return false
            if (leaderboardEntries != other.leaderboardEntries) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Both fields are non-null, so no 0 fallback is needed; typename hash t and entries
            // hash e give 31*t + e.
            result = 31 * result + leaderboardEntries.hashCode()
            return result
        }

        override fun toString(): String =
            "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
    }
    /**
     * All three variables count, so the same leaderboard asked with a different first or after is
     * a different query, and null equals null for the optional ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardMoreEntriesForwardPrevOccurrenceQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        if (first != other.first) return false
        if (after != other.after) return false
        return true
    }
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        // Nulls add 0 and an Int hashes to its own value; leaderboardName hash h with first = 20
        // and after = null gives 31*(31h + 20) = 961h + 620.
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (after?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String = "LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

    /**
     * Four fragment definitions follow the operation, because leaderboardEntries spreads pageInfo
     * and leaderboardEntry, and leaderboardEntry in turn spreads publicUser. Each one must stay in
     * the text so that every spread resolves.
     */
    companion object {
        // GraphQL document of this operation, sent as a single line
        val operationDocument: String
            get() = "query LeaderboardMoreEntriesForwardPrevOccurrence(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
    }
}
