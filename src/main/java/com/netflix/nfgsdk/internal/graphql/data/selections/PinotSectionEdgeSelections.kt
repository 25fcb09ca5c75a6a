/*
 * Describes the pinotSectionEdgeById query field as an Apollo compiled selection tree. It has one
 * argument bound to the sectionEdgeId variable, then __typename plus a fragment whose fields come
 * from the fragment-level selections object. That object has the same simple name as this one, so
 * it is imported under an alias to avoid the clash.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotSectionEdgeSelections as PinotSectionEdgeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

/**
 * Compiled selections for the pinotSectionEdgeById field.
 */
object PinotSectionEdgeSelections {
    /**
     * The fragment's type condition and its only possible type are both PinotSectionEdge, so its
     * fields are read only when __typename matches that name.
     */
    private val __pinotSectionEdge = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(), 
            CompiledFragment.Builder(
                typeCondition = "PinotSectionEdge",
                possibleTypes = listOf(
                        "PinotSectionEdge"
                    )
            ).selections(
                selections = PinotSectionEdgeFragmentSelections.root
            ).build()
        )

    /**
     * The argument definition is taken from Query.CompositeMetrics() and valued from the
     * sectionEdgeId variable; the field itself is nullable.
     */
    private val root = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "pinotSectionEdgeById",
                type = PinotSectionEdge.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.CompositeMetrics()
                    ).value(
                        CompiledVariable("sectionEdgeId")
                    ).build()
                )
            ).selections(
                selections = __pinotSectionEdge
            ).build()
        )

    /**
     * Public entry point, a static getter for Java, holding the same list as root.
     */
    @JvmStatic
    val pinotSectionEdge: List<CompiledSelection> = root
}
