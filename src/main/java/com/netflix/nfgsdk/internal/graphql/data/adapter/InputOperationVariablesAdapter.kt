package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters
import java.io.IOException

@Suppress("ClassName", "DuplicatedCode", "LocalVariableName", "LocalVariableName")
internal object InputOperationVariablesAdapter {
    @JvmStatic
    @Throws(IOException::class)
    fun serializeVariables(
        writer: JsonWriter,
        value: InputOperation,
        adapters: CustomScalarAdapters,
    ) {
        // name() only writes a key, so this must be called inside an already open JSON object;
        // "input" is the only variable written.
        writer.name("input")
        RequestTypeAdapters.InputAdapter.obj().toJson(writer, adapters, value.input)
    }
}
