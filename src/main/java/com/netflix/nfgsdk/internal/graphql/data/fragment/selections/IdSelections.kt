/*
 * Provides a one-field selection that reads only a non-null id, built once when the object loads
 * and returned as the same list by getIdFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object IdSelections {
    private val idSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
    )

    @JvmStatic
    fun getIdFields(): List<CompiledSelection> = idSelections
}
