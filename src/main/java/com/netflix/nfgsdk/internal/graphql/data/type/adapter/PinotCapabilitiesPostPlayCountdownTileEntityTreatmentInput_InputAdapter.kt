/*
 * Writes the countdown-tile treatment input for a request by emitting base only when it is
 * Present. Any attempt to read the type throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput

/**
 * Serializes PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput as fields of a JSON object opened by the caller.
 */
public object PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput {
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput
    ) {
        // An Absent base writes nothing. A Present null writes "base": null. A Present value
        // writes "base" followed by an object whose fields come from BaseInputAdapter, with the
        // braces added by obj().
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
