/*
 * Writes the billboard treatment input as up to two keys, base and capabilitiesByButton. Each key
 * is written only when its Optional is Present, and they always come in that order. If both fields
 * are Absent, the caller's object stays empty. Reading this type throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput

/**
 * Writes only the fields of PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput; the caller must already have opened the enclosing JSON
 * object.
 */
public object PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput {
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput
    ) {
        // A Present base holding null becomes JSON null. Any other Present value becomes a braced
        // object written by BaseInputAdapter.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
        // capabilitiesByButton follows the same pattern: RequestDataAdapter writes its fields
        // inside braces from obj(), or nullable() writes JSON null.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            RequestDataAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
