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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTrailersSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

/**
 * Unlike most adapters here, base is written with SecondaryBaseInputAdapter rather than
 * BaseInputAdapter.
 */
object PinotCapabilitiesTrailersSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesTrailersSectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesTrailersSectionTreatmentInput {
        // This type is only serialized as a request value.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesTrailersSectionTreatmentInput
    ) {
        // The key is skipped when absent, and Present(null) becomes an explicit null.
        val base = value.set()
    if (base is Optional.Present) {
            writer.name("base")
            SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters, base)
        }
    }
}
