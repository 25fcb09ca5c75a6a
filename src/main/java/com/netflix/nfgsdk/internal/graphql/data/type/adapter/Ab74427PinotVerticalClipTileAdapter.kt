/*
 * Serializes a request-only input into an object that the caller has opened, nesting base and
 * capabilitiesByButton as JSON objects through BaseInputAdapter and RequestDataAdapter. Each field
 * passes through obj(), nullable() and present(). A Present(null) therefore writes null, and a
 * Present value writes braces around the nested adapter's fields.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427PinotInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter

/**
 * Same fields and order as PinotCapabilitiesPlayGameBillboardEntityTreatmentInput_InputAdapter. fromJson throws because Ab74427PinotInput is only sent,
 * never received.
 */
object Ab74427PinotVerticalClipTileAdapter : Adapter<Ab74427PinotInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab74427PinotInput {
    // error() throws IllegalStateException, so this function never returns.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab74427PinotInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, so this call depends on the Present check above it. obj()
      // opens and closes the nested braces.
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    // capabilitiesByButton always follows base in the output. Absent omits it, and Present(null)
    // writes null.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
