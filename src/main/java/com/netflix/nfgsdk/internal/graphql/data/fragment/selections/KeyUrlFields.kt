/*
 * Declares the compiled GraphQL selection set for a fragment that reads two nullable string
 * fields, key and url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object KeyUrlFields {
    @JvmStatic
    fun selections(): List<CompiledSelection> = fields

    /**
     * Built once when the object initializes, so selections() hands back this same list on each
     * call.
     */
    private val fields = listOf(CompiledField.Builder(name = "key", type = GraphQLString.type).build(), CompiledField.Builder(name = "url", type = GraphQLString.type).build())
}
