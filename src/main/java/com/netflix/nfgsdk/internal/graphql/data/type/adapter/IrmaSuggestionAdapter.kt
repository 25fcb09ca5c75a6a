/*
 * Writes the suggestion treatment input for a GraphQL request. It emits the key base only when
 * that field is Optional.Present, so an Absent base leaves the caller's object empty.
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
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesSuggestionEntityTreatmentInput

/**
 * Writes IrmaCapabilitiesSuggestionEntityTreatmentInput's fields into an object the caller has already opened.
 */
public object IrmaSuggestionAdapter : Adapter<IrmaCapabilitiesSuggestionEntityTreatmentInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IrmaCapabilitiesSuggestionEntityTreatmentInput {
        // IrmaCapabilitiesSuggestionEntityTreatmentInput is only ever sent, so reading it throws IllegalStateException.
        error("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IrmaCapabilitiesSuggestionEntityTreatmentInput
    ) {
        // When base is Present, present() unwraps it. nullable() then writes JSON null for a null
        // value. A non-null value is written by BaseInputAdapter between braces that obj() opens
        // and closes around it.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.base)
        }
    }
}
