package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCreatorHomeSectionTreatmentInput

/**
 * PinotCapabilitiesCreatorHomeSectionTreatmentInput is written as input only, so fromJson fails fast with IllegalStateException instead of
 * parsing.
 */
object PinotCreatorHomeInputAdapter : Adapter<PinotCapabilitiesCreatorHomeSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesCreatorHomeSectionTreatmentInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesCreatorHomeSectionTreatmentInput,
  ) {
    // The Optional check separates an omitted base from one explicitly set to null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
