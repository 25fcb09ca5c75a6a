/*
 * Writes the appData variable of an AllocateSyntheticTestsMutation as one named JSON field,
 * passing the value's inner structure to the generated input adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as AppDataOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SyntheticAllocationPayload_InputAdapter
import java.io.IOException

object AppDataWriter {

    @JvmStatic
    @Throws(IOException::class)
    fun writeAppData(writer: JsonWriter, data: AppDataOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("appData")
        // obj() writes the payload as a nested JSON object under the name emitted just before, so
        // the name call must come first.
        SyntheticAllocationPayload_InputAdapter.obj().toJson(writer, customScalarAdapters, data.appData)
    }
}
