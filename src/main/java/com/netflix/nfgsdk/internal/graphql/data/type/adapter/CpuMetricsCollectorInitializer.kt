package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.QuitMetrics

object CpuMetricsCollectorInitializer : Adapter<QuitMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuitMetrics = QuitMetrics.fromRawValue(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuitMetrics) {
        // Writes rawValue; reading back uses QuitMetrics.fromRawValue, so the two must
        // agree for a round trip.
        writer.value(value.rawValue)
    }
}
