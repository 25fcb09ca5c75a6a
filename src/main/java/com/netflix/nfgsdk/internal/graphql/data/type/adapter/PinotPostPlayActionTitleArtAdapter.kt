/*
 * Serializes a post-play title-art entity treatment input for requests, and any attempt to read
 * one throws. toJson writes up to two keys in a fixed order: base through BaseInputAdapter, then
 * capabilitiesByButton through RequestDataAdapter. Each key is written only when its Optional is
 * Present, into an object the caller has already opened.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesPostPlayActionTitleArtEntityTreatmentInput

/**
 * Write-only; fromJson throws. Writes the same two keys as QueueInfoAdapter, and each is omitted
 * when absent.
 */
object PinotPostPlayActionTitleArtAdapter : Adapter<CapabilitiesPostPlayActionTitleArtEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesPostPlayActionTitleArtEntityTreatmentInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesPostPlayActionTitleArtEntityTreatmentInput) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // nullable() turns Present(null) into "base": null before BaseInputAdapter is reached.
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // This check is independent of base, so capabilitiesByButton can be written while base is
        // Absent.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // Written through RequestDataAdapter, so changes to that adapter's keys also change
            // this payload.
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
