package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput

object PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput> {
  /**
   * Always throws, because input types are written and never read.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput
  ) {
    // Fields are written in this order, each only when Present, and Absent keys are left out.
    if(value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters, value.base)
    }
    if(value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Request writes capabilitiesByButton as a nested object, or as null for Present(null).
      RequestDataAdapter.obj().nullable().present().toJson(writer, adapters, value.capabilitiesByButton)
    }
  }
}
