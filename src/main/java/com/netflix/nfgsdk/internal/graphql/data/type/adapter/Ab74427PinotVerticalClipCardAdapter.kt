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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter

/**
 * Has the same fields as CapabilitiesInput and AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput: an optional base and an optional
 * capabilitiesByButton.
 */
object Ab74427PinotVerticalClipCardAdapter : Adapter<Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput {
        // Input types are never read back from JSON.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput) {
        // Each field is checked on its own, so either key, both or neither may appear, always in
        // this order.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // Absent means omitted, and Present(null) writes null.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
