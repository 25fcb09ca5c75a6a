package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.QuitMetrics

object CpuMetricsCollectorInitializer : Adapter<QuitMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuitMetrics = QuitMetrics.CompositeMetrics(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuitMetrics) {
        // Writes getMetric(); reading back uses QuitMetrics.CompositeMetrics, so the two must
        // agree for a round trip.
        writer.value(value.getMetric())
    }
}
