package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatefulSystemMetricsCollector

/**
 * Writes the fields of StatefulSystemMetricsCollector into a JSON object the caller has begun.
 */
public object StatefulSystemMetricsCollectorAdapter : Adapter<StatefulSystemMetricsCollector> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StatefulSystemMetricsCollector {
        // Reading an input type is an error and throws IllegalStateException.
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatefulSystemMetricsCollector
    ) {
        // Omitting an absent base differs from sending null: only Present values, including
        // Present(null), are written.
        if (value.loggingSchema is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().present().toJson(writer,
                    customScalarAdapters, value.loggingSchema)
        }
    }
}
