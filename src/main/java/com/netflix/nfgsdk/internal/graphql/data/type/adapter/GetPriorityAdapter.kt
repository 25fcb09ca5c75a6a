/*
 * Converts Priority to and from its raw JSON string. It does this both through the Adapter
 * interface and through write and read, which repeat the same steps.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Priority

public object GetPriorityAdapter : Adapter<Priority> {
    public override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Priority {
        // The !! throws NullPointerException on a JSON null. Otherwise the string is passed to
        // Priority.fromRawValue.
        val rawValue = reader.nextString()!!
        return Priority.fromRawValue(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Priority
    ) {
        // Writes rawValue as a JSON string, the same text that fromJson reads back.
        writer.value(value.rawValue)
    }

    // Typed counterparts of toJson/fromJson.
    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: Priority) {
        writer.value(value.rawValue)
    }

    /**
     * read repeats the steps of fromJson, so a change to one should be mirrored in the other to
     * keep both paths in agreement.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Priority {
        val rawValue = reader.nextString()!!
        return Priority.fromRawValue(rawValue)
    }
}
