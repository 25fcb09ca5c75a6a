package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InvalidateAuthTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InvalidateAuthTokenInputAdapter

/**
 * Writes the variables of [InvalidateAuthTokenMutation].
 */
object InvalidateAuthTokenVariables {
    /**
     * The input object is written under the single variable name "input". Its fields come from
     * InvalidateAuthTokenInputAdapter.
     */
    @JvmStatic
    fun write(
        writer: JsonWriter,
        reader: InvalidateAuthTokenMutation,
        customScalarAdapters: CustomScalarAdapters
    ) {

        writer.name("input")
        InvalidateAuthTokenInputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            reader.input
        )
    }
}
