package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcher1

object ProcFileReader {
    private val selections: List<CompiledSelection>

    public val root: List<CompiledSelection>
        get() = selections

    init {
        val fields = listOf(CompiledField.Builder("", NetworkDispatcher1.type.notNull()).build())
        selections = fields
    }
}
