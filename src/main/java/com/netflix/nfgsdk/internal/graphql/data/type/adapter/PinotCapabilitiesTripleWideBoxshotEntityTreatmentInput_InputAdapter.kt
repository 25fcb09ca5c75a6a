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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput

/**
 * Only base is serialized, through BaseInputAdapter, so an instance with base absent produces no
 * keys.
 */
object PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput {
        // This type is never deserialized, so reaching here is a misuse.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput
    ) {
        // Absent omits "base", while Present(null) writes "base": null.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
