/*
 * Writes an app icon treatment input as up to two optional keys, base as a nested object through
 * BaseInputAdapter and canHandleActions as a JSON array, while reading it back always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAppIconEntityTreatmentInput

object PinotAppIconAdapter : Adapter<PinotCapabilitiesAppIconEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesAppIconEntityTreatmentInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesAppIconEntityTreatmentInput) {
        // Absent fields add no key, so an input with neither field set writes nothing.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        if (value.canHandleActions is Optional.Present) {
            writer.name("canHandleActions")
            // Unlike base, the list elements get no obj() wrapper, so each one is written directly
            // by HandledActionAdapter with no braces added, and Present(null) writes null instead
            // of an array.
            HandledActionAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleActions)
        }
    }
}
