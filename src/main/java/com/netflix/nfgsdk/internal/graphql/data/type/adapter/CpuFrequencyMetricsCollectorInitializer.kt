/*
 * Converts MetricsSnapshot to and from a plain JSON string, using fromRawValue when reading and
 * rawValue when writing, so no object braces are involved.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsSnapshot

object CpuFrequencyMetricsCollectorInitializer : Adapter<MetricsSnapshot> {
    /**
     * Expects a JSON string token; a null fails the !! with NullPointerException before
     * MetricsSnapshot.fromRawValue is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsSnapshot = MetricsSnapshot.fromRawValue(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetricsSnapshot) {
        // Writes rawValue as a bare string, and MetricsSnapshot.fromRawValue must accept that text
        // again for a round trip.
        writer.value(value.rawValue)
    }
}
