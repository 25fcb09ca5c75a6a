/*
 * Serializes a button section treatment input into request JSON, writing capabilitiesByButton only
 * when it is Present. Reading always throws, since the type is only ever sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AB74220PinotButtonSectionTreatmentInput

object CapabilitiesByButtonInputAdapter : Adapter<AB74220PinotButtonSectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB74220PinotButtonSectionTreatmentInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB74220PinotButtonSectionTreatmentInput) {
        // If the Optional is Absent, the key is left out entirely rather than sent as null.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // obj() adds the braces around the fields that RequestDataAdapter writes. nullable()
            // turns Present(null) into a JSON null.
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
