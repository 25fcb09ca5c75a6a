/*
 * Turns one request-only input into JSON fields inside an object that the caller has opened. Both
 * optional fields go through the same adapter chain: obj() supplies the nested braces, nullable()
 * writes null for a Present(null), and present() unwraps the Optional, which is why each write
 * sits behind a Present check. Absent fields write nothing, so when both are Absent the enclosing
 * object stays empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput

/**
 * Writes Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput as an input object with base and capabilitiesByButton.
 * Reading it always throws.
 */
object Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput_InputAdapter: Adapter<Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput> {
  /**
   * Throws on every call, so this input is never parsed.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // With base set to Present(X), this writes "base":{...} holding BaseInputAdapter's fields
      // for X.
      BaseInputAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }

    // capabilitiesByButton goes through Request wrapped in obj(), so it is written as a nested
    // JSON object, or as null when Present(null).
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer, adapters,
          value.capabilitiesByButton)
    }
  }
}
