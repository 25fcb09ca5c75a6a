/*
 * Declares the selection set for the growthPlayerSupportUrl field: one nullable url, requested
 * with two arguments taken from the contextInput and input variables. The nested list is local to
 * the run block, so only the finished root list stays in the object, and getSelections returns
 * that same list each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportUrl as GrowthPlayerSupportUrl
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.UriType as Url

/**
 * Selections for the growthPlayerSupportUrl field
 */
object GrowthPlayerSupportUrlSelections {

    private val SELECTIONS: List<CompiledSelection> = run {
        // GrowthPlayerSupportUrl fields
        val growthPlayerSupportUrlFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("url", Url.type).build()
        )

        // Both the field and its url are nullable, so callers must handle a null at either level.
        listOf(
            CompiledField.Builder("growthPlayerSupportUrl", GrowthPlayerSupportUrl.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(Mutation.contextInputArgument)
                            .value(CompiledVariable("contextInput")).build(),
                        CompiledArgument.Builder(Mutation.inputArgument)
                            .value(CompiledVariable("input")).build()
                    )
                )
                .selections(growthPlayerSupportUrlFields)
                .build()
        )
    }

    /**
     * Root selections for the growthPlayerSupportUrl field
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> {
        return SELECTIONS
    }
}
