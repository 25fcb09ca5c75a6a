package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ResourceLocationType

object DeviceBatteryMetrics : Adapter<ResourceLocationType> {
    /**
     * A JSON null throws NullPointerException at the !!; any string goes to
     * ResourceLocationType.fromMetric.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType = ResourceLocationType.fromMetric(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceLocationType) {
        writer.value(value.metric)
    }
}
