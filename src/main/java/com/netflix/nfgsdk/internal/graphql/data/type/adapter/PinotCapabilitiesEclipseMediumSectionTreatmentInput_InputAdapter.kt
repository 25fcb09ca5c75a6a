package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseMediumSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

object PinotCapabilitiesEclipseMediumSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesEclipseMediumSectionTreatmentInput> {
  /**
   * This input type is only ever written, never parsed, so reading it always throws.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesEclipseMediumSectionTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEclipseMediumSectionTreatmentInput
  ) {
    // An Absent base is left out entirely; Present(null) still writes "base": null through
    // nullable().
    val base = value.getMetric()
    if (base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, adapters, base)
    }
  }
}
