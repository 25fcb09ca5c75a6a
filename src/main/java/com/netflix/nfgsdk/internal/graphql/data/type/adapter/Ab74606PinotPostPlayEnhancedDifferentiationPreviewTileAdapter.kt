/*
 * Serializes a request-only PreviewTileTreatmentInput into an object that the caller has opened.
 * base nests through BaseInputAdapter and capabilitiesByButton through RequestDataAdapter. Each
 * write is guarded by a Present check because present() unwraps the Optional.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PreviewTileTreatmentInput

/**
 * Write-only; fromJson throws. Both fields are optional and omitted when absent.
 */
object Ab74606PinotPostPlayEnhancedDifferentiationPreviewTileAdapter : Adapter<PreviewTileTreatmentInput> {
    /**
     * Throws IllegalStateException unconditionally.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviewTileTreatmentInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviewTileTreatmentInput) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() puts braces around BaseInputAdapter's fields, and nullable() turns a
            // Present(null) into an explicit null.
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // This check is independent of the base check, so either key can appear alone.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            // Nests a full RequestData object, which follows RequestDataAdapter's own key-omission
            // rules. A present null writes an explicit null.
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
