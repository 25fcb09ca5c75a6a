package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseSmallSectionTreatmentInput

object PinotCapabilitiesEclipseSmallSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesEclipseSmallSectionTreatmentInput> {
  /**
   * Input types only travel from client to server, so reading one back throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEclipseSmallSectionTreatmentInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEclipseSmallSectionTreatmentInput,
  ) {
    // Only a present base is written. Absent drops the key, and Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
