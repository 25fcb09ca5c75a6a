/*
 * Serializes PinotCapabilitiesStandardBillboardEntityTreatmentInput into a GraphQL request. toJson
 * writes base via BaseInputAdapter and capabilitiesByButton via RequestDataAdapter as fields of an
 * object the caller has opened, skipping each one that is Absent. fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardBillboardEntityTreatmentInput

/**
 * Write-only; each field is checked on its own, so any mix of the two may appear.
 */
object PinotCapabilitiesStandardBillboardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesStandardBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesStandardBillboardEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  /**
   * The two independent checks give four outcomes. For example, base = Present(b) with
   * capabilitiesByButton = Present(null) writes "base" with b's fields in braces, then
   * "capabilitiesByButton": null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesStandardBillboardEntityTreatmentInput
  ) {
    // An Absent base emits no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }

    // Same rule for capabilitiesByButton, written after base when both are Present.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The check above smart-casts to Optional.Present, which present() requires, and nullable()
      // turns a null payload into JSON null.
      RequestDataAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
