/*
 * Maps Init to and from a JSON string holding its rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Init

public object InitAdapter : Adapter<Init> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Init {
        // The !! throws NullPointerException on a JSON null. Any string is handed to
        // Init.fromRawValue.
        val rawValue = reader.nextString()!!
        return Init.fromRawValue(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Init
    ) {
        // Emits rawValue as a plain JSON string.
        writer.value(value.rawValue)
    }
}
