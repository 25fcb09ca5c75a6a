/*
 * Holds the Apollo selections for a record's non-null `id` plus an optional `publicIdentity`
 * object. That object carries `__typename` and an optional `handle`, whose only field is
 * `fullHandle`. Inner lists are declared first because object properties initialise in order, and
 * each outer list nests the one above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Selections for an id together with the public identity handle. */
object IdentitySelections {
    /**
     * `fullHandle` is nullable, so a handle without that string still fits.
     */
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullHandle",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * `__typename` is read beside `handle` with no inline fragment, so `handle` is selected
     * whatever the concrete type of `publicIdentity` is.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "handle",
            type = UPIHandle.type
        )
        .selections(fullHandleSelections)
        .build()
    )

    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = ErrorType.type
        )
        .selections(handleSelections)
        .build()
    )
}
