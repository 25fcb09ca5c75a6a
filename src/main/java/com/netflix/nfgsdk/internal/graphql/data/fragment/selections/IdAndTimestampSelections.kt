/*
 * Gives a fixed Apollo selection list for an `id` of the ID scalar and a `createTimestamp` of the
 * DateTime scalar. Both are marked non-null, so a response with either field null does not match
 * the shape this list describes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/** Selections for an id and its creation timestamp. */
object IdAndTimestampSelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "createTimestamp",
            type = DateTime.type.notNull()
        )
        .build()
    )
}
