/*
 * Declares a fixed Apollo selection list for two DateTime fields. `startDate` is marked non-null,
 * while `nextStartDate` is nullable and may be absent from a matching response.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

/** Selections for a start date and the next start date. */
object DateWindowSelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nextStartDate",
            type = DateTime.type
        )
        .build(),
        CompiledField.Builder(
            name = "startDate",
            type = DateTime.type.notNull()
        )
        .build()
    )
}
