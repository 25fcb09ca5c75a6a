package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPrePostPlayDefaultButtonInput

/**
 * Here base is written as a nested CanHandleActionsInput object, not a BaseInput.
 */
object PinotCapabilitiesPrePostPlayDefaultButtonInput_InputAdapter : Adapter<PinotCapabilitiesPrePostPlayDefaultButtonInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPrePostPlayDefaultButtonInput {
        // Input types are write-only.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPrePostPlayDefaultButtonInput) {
        // obj() adds the braces around the nested fields, and nullable() lets Present(null) write
        // a JSON null.
        if (value.base is Optional.Present) {
            writer.name("base")
            CanHandleActionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
