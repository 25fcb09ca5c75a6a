/*
 * Holds a one-field compiled selection list typed as a non-null GraphQLID. The list is built once
 * in init and returned by the root getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object ProcFileReader {
    private val selections: List<CompiledSelection>

    /**
     * The getter returns the same stored list on every access.
     */
    public val root: List<CompiledSelection>
        get() = selections

    init {
        val fields = listOf(CompiledField.Builder("", GraphQLID.type.notNull()).build())
        selections = fields
    }
}
