package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsPayload

object CpuFrequencyMetricsCollector : Adapter<MetricsPayload> {
    /**
     * Reads one JSON string and passes it to MetricsPayload.diff; a JSON null makes the !! throw
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsPayload = MetricsPayload.diff(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsPayload) {
        writer.value(value.putMetric())
    }
}
