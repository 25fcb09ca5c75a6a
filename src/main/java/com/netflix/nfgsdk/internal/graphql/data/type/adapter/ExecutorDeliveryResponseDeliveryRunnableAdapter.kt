package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExecutorDeliveryResponseDeliveryRunnable

/**
 * Converts this enum to and from its raw JSON string form.
 */
public object ExecutorDeliveryResponseDeliveryRunnableAdapter :
        Adapter<ExecutorDeliveryResponseDeliveryRunnable> {
    public override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ExecutorDeliveryResponseDeliveryRunnable {
        // Throws NullPointerException through the !! when nextString() yields null.
        val rawValue = reader.nextString()!!
        return ExecutorDeliveryResponseDeliveryRunnable.fromRawValue(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExecutorDeliveryResponseDeliveryRunnable
    ) {
        // Writes the raw string that fromJson reads.
        writer.value(value.rawValue())
    }
}
