/*
 * Emits the single optional base field of a post-play preview tile treatment and leaves the
 * object's contents to BaseInputAdapter, while the caller owns the surrounding object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput

/**
 * Write-only adapter for PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput; fromJson always throws.
 */
object PinotPostPlayPreviewTileAdapter : Adapter<PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput) {
        // With base Absent nothing is written, so the enclosing object stays empty, and
        // Present(null) writes "base": null.
        if (value.base is Optional.Present) {
            writer.name("base")
            // present() unwraps the checked Optional, nullable() handles a null inside it, and
            // obj() adds the braces around BaseInputAdapter's fields.
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
