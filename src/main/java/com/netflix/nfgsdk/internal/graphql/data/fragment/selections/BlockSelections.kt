/*
 * Describes, as fixed Apollo selections, a non-null `block` object that holds a required status
 * and an optional creation time. `blockFields` is declared before `selections` because object
 * properties initialise in order, and `selections` nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPrivacyBlock
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

/** Selections for the `block` field with its status and creation time. */
object BlockSelections {
    /**
     * `status` is non-null and `createdAt` is nullable.
     */
    private val blockFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = BlockStatus.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "createdAt",
            type = DateTime.type
        )
        .build()
    )

    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "block",
            type = PlayerPrivacyBlock.type.notNull()
        )
        .selections(blockFields)
        .build()
    )
}
