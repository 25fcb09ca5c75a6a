/*
 * Turns a conversational card treatment input into JSON name/value pairs inside an object the
 * caller has already opened, and hands its one field to BaseInputAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput

/**
 * Write-only adapter for CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput; fromJson throws if this type is ever read.
 */
object CrexPinotConversationalCardAdapter : Adapter<CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput) {
        // An Absent base leaves the key out entirely, while Present(null) still writes "base":
        // null through the nullable wrapper.
        if (value.base is Optional.Present) {
            writer.name("base")
            // obj() opens and closes braces around whatever BaseInputAdapter writes, and present()
            // unwraps the Optional checked above.
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
