/*
 * Writes a PinotCapabilitiesStandardCardEntityTreatmentInput as request JSON with two optional
 * fields, base and capabilitiesByButton. Each is delegated to its own adapter, wrapped in obj(),
 * nullable() and present(). Fields are written in this fixed order and only when Present. fromJson
 * throws because the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardCardEntityTreatmentInput

object PinotStandardCardAdapter: Adapter<PinotCapabilitiesStandardCardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesStandardCardEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotCapabilitiesStandardCardEntityTreatmentInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // This check is independent of base: with base Absent and capabilitiesByButton Present, only
    // the capabilitiesByButton key is written.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
