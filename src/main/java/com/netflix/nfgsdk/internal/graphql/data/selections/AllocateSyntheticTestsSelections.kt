/*
 * Describes the allocateSyntheticTests mutation field as an Apollo compiled selection tree. It has
 * one argument bound to the appData variable, and for each returned allocation it selects the
 * testId and cell integers.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocation as SyntheticTestAllocation

/**
 * Compiled selections for the allocateSyntheticTests field.
 */
object AllocateSyntheticTestsSelections {
    /**
     * Both fields are non-null Int, so every allocation element must carry a testId and a cell. No
     * __typename is selected, because no fragments are used here.
     */
    private val testAllocation = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "testId",
                type = GraphQLInt.type.notNull()
            ).build(), 
            CompiledField.Builder(
                name = "cell",
                type = GraphQLInt.type.notNull()
            ).build()
        )

    /**
     * notNull().list() gives the type [TestAllocation!]: the list itself may be null, but none of
     * its items may be. The argument definition comes from Mutation.payloadArgument, and its value
     * is the appData variable.
     */
    private val root = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "allocateSyntheticTests",
                type = SyntheticTestAllocation.type.notNull().list()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.payloadArgument
                    ).value(
                        CompiledVariable("appData")
                    ).build()
                )
            ).selections(
                selections = testAllocation
            ).build()
        )

    /**
     * Public entry point, seen by Java as a static getter that returns root.
     */
    @JvmStatic
    val allocateSyntheticTests: List<CompiledSelection> = root
}
