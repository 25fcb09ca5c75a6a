/*
 * Serializes the post-play standard title art treatment input, whose only field is an optional
 * base object written by BaseInputAdapter, in the same shape as the preview tile and
 * conversational card adapters.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput

object PinotPostPlayStandardTitleArtAdapter : Adapter<PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput> {
    /**
     * There is no parser for this input, and any read attempt throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput) {
        // The key is written only for Present, so Absent and Present(null) differ in the output: a
        // missing key versus an explicit null.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
