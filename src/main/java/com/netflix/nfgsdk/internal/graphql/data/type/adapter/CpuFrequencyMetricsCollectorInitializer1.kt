/*
 * Reads and writes ExpiringMetrics as a single JSON string token, parsing through
 * ExpiringMetrics.fromRawValue and writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExpiringMetrics

object CpuFrequencyMetricsCollectorInitializer1 : Adapter<ExpiringMetrics> {
    /**
     * Any string goes to ExpiringMetrics.fromRawValue; only a JSON null is rejected here, by
     * the !! throwing NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpiringMetrics = ExpiringMetrics.fromRawValue(reader.nextString()!!)
    /**
     * Writes no key, so any field name has to be written by the caller first, as the input
     * adapters do with writer.name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpiringMetrics) {
        writer.value(value.rawValue)
    }
}
