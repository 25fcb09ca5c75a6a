/*
 * Writes the downloads header treatment input as at most one key, base, and only when it is
 * Present. The type cannot be read from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput

/**
 * Serializes PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput as fields of an object the caller has already opened.
 */
public object PinotDownloadsForYouHeaderAdapter : Adapter<PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput {
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput
    ) {
        // Skipping an Absent base leaves the key out, which is not the same as sending null. A
        // Present null is written explicitly as JSON null through nullable().
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
