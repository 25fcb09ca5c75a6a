/*
 * Maps Host to and from a JSON string holding its rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Host

public object HostAdapter : Adapter<Host> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Host {
        // A JSON null fails at !! with NullPointerException before fromRawValue is reached.
        val rawValue = reader.nextString()!!
        return Host.fromRawValue(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Host
    ) {
        // Writes rawValue, the same text that fromJson passes to fromRawValue.
        writer.value(value.rawValue)
    }
}
