/*
 * Declares the compiled selection set for a fragment that reads the response's __typename and a
 * nullable string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ValueSelections {
    @JvmStatic
    fun selections(): List<CompiledSelection> = fields

    /**
     * Wrapping the __typename type in notNull() marks that field as required, while value keeps
     * the plain nullable string type.
     */
    private val fields = listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(), CompiledField.Builder(name = "value", type = GraphQLString.type).build())
}
