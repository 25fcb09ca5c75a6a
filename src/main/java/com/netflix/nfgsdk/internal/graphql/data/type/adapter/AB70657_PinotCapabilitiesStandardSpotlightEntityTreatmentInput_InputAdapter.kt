package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput

/**
 * Carries an optional base and an optional capabilitiesByButton. An instance with both absent
 * serializes to an empty object.
 */
object AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput_InputAdapter : Adapter<AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput {
        // Reading is unsupported because this type only appears in requests.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput
    ) {
        // Only Optional.Present is written. Its null content becomes JSON null through nullable().
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // Written after base, and only when present.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
