/*
 * Converts AccessMetrics between the value and its raw JSON string: fromJson reads one string
 * token for AccessMetrics.fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AccessMetrics

object CpuMetricsCollector : Adapter<AccessMetrics> {
    /**
     * A JSON null throws NullPointerException at the !!; any string is handed to
     * AccessMetrics.fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessMetrics = AccessMetrics.fromRawValue(reader.nextString()!!)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessMetrics) {
        // Writes rawValue with no key, and AccessMetrics.fromRawValue must accept the same text so
        // that a written value reads back.
        writer.value(value.rawValue)
    }
}
