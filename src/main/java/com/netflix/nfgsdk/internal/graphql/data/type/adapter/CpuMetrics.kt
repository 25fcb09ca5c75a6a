/*
 * Serializes MetricsRemoval as its raw string and parses it back from a string token through
 * MetricsRemoval.fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsRemoval

object CpuMetrics : Adapter<MetricsRemoval> {
    /**
     * A JSON null makes the !! throw NullPointerException, and every string is passed to
     * fromRawValue with no check here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsRemoval = MetricsRemoval.fromRawValue(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsRemoval) {
        // Writes rawValue; MetricsRemoval.fromRawValue must accept that string for a
        // round trip.
        writer.value(value.rawValue)
    }
}
