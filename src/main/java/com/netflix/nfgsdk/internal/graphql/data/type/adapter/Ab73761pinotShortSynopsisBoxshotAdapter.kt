/*
 * Turns the short-synopsis boxshot treatment input into request JSON. Its one optional key, base,
 * holds a nested object written by BaseInputAdapter, and reading the type is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab73761PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput

internal object Ab73761pinotShortSynopsisBoxshotAdapter : Adapter<Ab73761PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab73761PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput {
    // Input types only go out in requests, so any attempt to parse one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Ab73761PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput) {
    // Absent leaves out the base key entirely, while Present(null) still writes base: null through
    // the nullable wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
