package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAccessibilityEmptySectionTreatmentInput

/**
 * Wraps a single optional base serialized with SecondaryBaseInputAdapter. With base absent the
 * object is empty.
 */
object PinotAccessibilityEmptyInputAdapter : Adapter<PinotCapabilitiesAccessibilityEmptySectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesAccessibilityEmptySectionTreatmentInput {
        // Serialization only; input types have no response form.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesAccessibilityEmptySectionTreatmentInput
    ) {
        // The presence check keeps absent values out of the JSON. nullable() handles
        // Present(null).
        if (value.base is Optional.Present) {
            writer.name("base")
            SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
