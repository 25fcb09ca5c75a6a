/*
 * Describes one GraphQL query that asks for the previous occurrence of a named leaderboard and
 * returns its name, total entry count and recurring-state dates. The Apollo runtime reads the
 * operation text from document() and writes leaderboardName through the variables adapter. It then
 * parses the reply with the adapter from adapter() into Data, NgpLeaderboardPreviousOccurrence,
 * OnNGPLeaderboard and RecurringState, which follow the selection set level by level. rootField()
 * describes the same shape as compiled selections, and the query and all response classes compare
 * by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class LeaderboardInfoPrevOccurrenceQuery(val leaderboardName: String) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {
    /**
     * Fixed operation identifier, returned unchanged on every call whatever the variables are; it
     * names this exact document text, so the two belong together.
     */
    override fun id(): String = "92458295-5165-44b0-b96b-0f9a42c483c8"

    override fun document(): String = operationDocument

    override fun name(): String = "LeaderboardInfoPrevOccurrence"

    /**
     * The whole query object is handed to the variables adapter, so the value written is whatever
     * leaderboardName the constructor received; it is the only variable, declared as a required ID
     * in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the adapter so it reads a JSON object and builds Data from it.
     */
    override fun adapter(): Adapter<Data> = PreviousOccurrenceQueryAdapter.PreviousOccurrenceAdapter.obj()

    /**
     * Root field named data of the Query type, whose child selections give the same
     * previous-occurrence shape as the document text, so the response shape is available without
     * parsing that text.
     */
    override fun rootField(): CompiledField  = CompiledField.Builder(
    name = "data",
    type = QueryType.type
    ).selections(PreviousOccurrenceSelections.previousOccurrenceSelections).build()

    /**
     * Top level of the response. The single field is null when the server returns null for
     * ngpLeaderboard_previousOccurrence, and two Data objects with null fields are equal and both
     * hash to 0.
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

        override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"
    }

    /** The previous occurrence's leaderboard under the name PrevOccurrenceFetcher reads it by. */
    typealias Leaderboard = NgpLeaderboardPreviousOccurrence

    /**
     * __typename is always filled, while onNGPLeaderboard is set only when the returned object
     * matches the NGPLeaderboard type condition of the inline fragment and is null otherwise.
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
            // If onNGPLeaderboard is null it adds 0, so the hash is then exactly 31 times the
            // typename hash.
            result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
    }

    /**
     * Fields selected inside the inline fragment; name is required here, while totalPlayerEntries
     * and recurringState may come back null.
     */
    class OnNGPLeaderboard(
        val name: String,
        val totalPlayerEntries: Int?,
        val recurringState: RecurringState?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OnNGPLeaderboard

            if (name != other.name) return false
            if (totalPlayerEntries != other.totalPlayerEntries) return false
            if (recurringState != other.recurringState) return false

            return true
        }

        /**
         * Folds the fields in declaration order with factor 31, and each null adds 0; a name hash
         * h with both other fields null gives 31*31*h = 961h.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
            result = 31 * result + (recurringState?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
    }

    /**
     * Wraps the recurringStateEntries fragment, which carries startDate and nextStartDate, next to
     * the __typename that the document requests before the fragment spread.
     */
    class RecurringState(
        val __typename: String,
        val recurringStateEntries: RecurringStateEntries
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RecurringState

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
            "RecurringState(__typename=$__typename, recurringStateEntries=$recurringStateEntries)"
    }
    /**
     * leaderboardName is the only variable, so two queries for the same name are equal, and
     * hashCode uses that same field so equal queries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoPrevOccurrenceQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        return true
    }
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        return result
    }
    override fun toString(): String = "LeaderboardInfoPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

    /**
     * The getter rebuilds the string on each read. The \$ escapes stop Kotlin from treating
     * $leaderboardName as a template, and the fragment definition follows the operation so the
     * spread inside it can be resolved.
     */
    companion object {
        // GraphQL document of this operation, sent as a single line
        val operationDocument: String
            get() = "query LeaderboardInfoPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
    }
}
