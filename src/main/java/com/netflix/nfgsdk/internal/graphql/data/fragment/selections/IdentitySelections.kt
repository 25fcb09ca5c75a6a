package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Handle
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/** Selections for an id together with the public identity handle. */
object IdentitySelections {
    /**
     * `fullHandle` is nullable, so a handle without one still parses.
     */
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullHandle",
            type = StringScalar.type
        )
        .build()
    )

    /**
     * `__typename` is required non-null, and a null value here fails the parse. `handle` itself
     * may be null, in which case its nested selections are not read.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringScalar.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "handle",
            type = Handle.type
        )
        .selections(fullHandleSelections)
        .build()
    )

    /**
     * `id` is non-null, so a response missing it is an error. `publicIdentity` may be null, and
     * that skips the handle entirely.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdScalar.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = PublicIdentity.type
        )
        .selections(handleSelections)
        .build()
    )
}
