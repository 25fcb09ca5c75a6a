/*
 * Serializes a button capability input object into GraphQL request JSON, writing its
 * canHandleActions field only when the caller set it. Parsing is refused because this type only
 * travels in requests.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandledActionAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput

/**
 * Writes only the fields. Callers wrap it with obj() to get the surrounding braces, as
 * PinotCapabilitiesPrePostPlayDefaultButtonInput_InputAdapter does.
 */
object CanHandleActionsInputAdapter : Adapter<PinotCapabilitiesButtonBaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesButtonBaseInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotCapabilitiesButtonBaseInput
    ) {
        // An Absent value writes nothing, so the field is left out of the request. Present(null)
        // still writes the name, followed by a JSON null.
        if (value.canHandleActions is Optional.Present) {
            writer.name("canHandleActions")
            // present() unwraps the Optional, nullable() writes null for a null list, and list()
            // writes a JSON array with each element passed through HandledActionAdapter.
            HandledActionAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleActions)
        }
    }
}
