/*
 * Writes the tall-panel treatment input by adding base to the caller's object when that field is
 * Present. Reading the type throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTallPanelEntityTreatmentInput

/**
 * Serializes PinotCapabilitiesTallPanelEntityTreatmentInput as fields only; the surrounding object is opened by the caller.
 */
public object PinotTallPanelAdapter : Adapter<PinotCapabilitiesTallPanelEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinotCapabilitiesTallPanelEntityTreatmentInput {
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesTallPanelEntityTreatmentInput
    ) {
        // When base is Present, its value is written under "base": as JSON null if it is null,
        // otherwise as an object with braces from obj() and fields from BaseInputAdapter.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
