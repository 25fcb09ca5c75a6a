package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter

/**
 * Both fields are optional, so output ranges from an empty object to both keys, base first.
 */
object PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput {
        // Input types only travel to the server, so parsing one always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput) {
        // An absent base is omitted, and Present(null) is sent as an explicit null.
        if (value.schema is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.schema)
        }
        // Written independently of base, and only when present.
        if (value.exception is Optional.Present) {
            writer.name("capabilitiesByButton")
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.exception)
        }
    }
}
