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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034PinotInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter

/**
 * Writes Ab67034PinotInput as request JSON; reading one back is not supported.
 */
object Ab67034PinotVerticalClipTileAdapter : Adapter<Ab67034PinotInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab67034PinotInput {
        // Input objects are only sent, never parsed, so any attempt to read one fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ab67034PinotInput
    ) {
        // An absent field leaves the key out. Present(null) writes an explicit JSON null, and
        // GraphQL treats that differently from an omitted key.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
