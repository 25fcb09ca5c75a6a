/*
 * Builds the Apollo compiled selection tree for the ngpStat_aggregatedStatValue query field. The
 * root field binds one argument to a variable and nests a selection that pairs __typename with a
 * fragment reused from the stat-value fragment selections. Apollo tools such as the normalized
 * cache walk this tree to learn which fields and arguments a response holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueSelections as StatValueOutcomeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueOutcomeType as StatValueOutcome

/**
 * Compiled selections for the ngpStat_aggregatedStatValue field.
 */
object AggregatedStatValueSelections {
    /**
     * Selecting __typename next to the fragment lets the client decide whether the fragment
     * applies. Its fields are read only when the returned type is one of the three listed possible
     * types; for any other type, just __typename is kept.
     */
    private val __statValueOutcome: List<CompiledSelection> = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "NGPStat_StatValueOutcome",
                possibleTypes = listOf(
                        "NGPStat_StatValueSuccess"
,
                        "NGPStat_UnknownStatDefinitionError"
,
                        "NGPStat_StatValueNotFoundError"
                    )
            ).selections(
                selections = StatValueOutcomeFragmentSelections.root()
            ).build()
        )

    /**
     * Must be declared after __statValueOutcome, because object properties are set in textual
     * order. The argument definition comes from Query.diff(), and its value is bound at run time
     * to the aggregatedStatName operation variable.
     */
    private val root = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpStat_aggregatedStatValue",
                type = StatValueOutcome.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.diff()
                    ).value(
                        CompiledVariable("aggregatedStatName")
                    ).build()
                )
            ).selections(
                selections = __statValueOutcome
            ).build()
        )

    @JvmStatic
    val aggregatedStatValue: List<CompiledSelection> = root
}
