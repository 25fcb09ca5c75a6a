/*
 * Serializes PinotCapabilitiesPlayGameBillboardEntityTreatmentInput for a GraphQL request. toJson
 * writes up to two keys, each guarded by its own Present check, and hands each value to a nested
 * object adapter. fromJson always throws because the type is never read back.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPlayGameBillboardEntityTreatmentInput

object PinotCapabilitiesPlayGameBillboardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesPlayGameBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPlayGameBillboardEntityTreatmentInput {
    // error() raises IllegalStateException, and because it returns Nothing, the declared return
    // type is satisfied without building a value.
    error("Input type used in output position")
  }

  /**
   * Writes base, then capabilitiesByButton, each only when Present. If both are Absent, nothing is
   * written between the caller's braces.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesPlayGameBillboardEntityTreatmentInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    // Same rule as base: Absent drops the key, and Present(null) writes an explicit null.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Example: base = Present(null) with capabilitiesByButton = Absent yields {"base": null}.
      // Swapping them yields only the capabilitiesByButton object, which RequestDataAdapter writes
      // inside braces from obj().
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
