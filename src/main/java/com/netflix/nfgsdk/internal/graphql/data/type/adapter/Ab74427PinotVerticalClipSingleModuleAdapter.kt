/*
 * Serializes a request-only input into an object that the caller has opened. base nests through
 * BaseInputAdapter and capabilitiesByButton through RequestDataAdapter. Both use the same
 * obj().nullable().present() chain, so a Present(null) field writes JSON null and a Present value
 * becomes a nested object in braces.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter

/**
 * This has the same field layout as PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput_InputAdapter, for Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput: base
 * then capabilitiesByButton, each written only when Present.
 */
object Ab74427PinotVerticalClipSingleModuleAdapter: Adapter<Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput> {
  /**
   * Fails on every call and leaves the reader untouched.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, which is why the Present check guards this call. For
      // example, Present(null) writes "base":null.
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters,
          value.base)
    }

    // Each check is independent, so either field may be sent alone. When both are Absent, no
    // fields are written.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Uses the same chain as base: obj() adds the braces, and nullable() handles a
      // Present(null).
      RequestDataAdapter.obj().nullable().present().toJson(writer, adapters,
          value.capabilitiesByButton)
    }
  }
}
