package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayPreviewSectionTreatmentInput

/**
 * Writes PinotCapabilitiesPostPlayPreviewSectionTreatmentInput. fromJson throws because this type is only ever sent as input and never
 * parsed.
 */
object PinotPostPlayPreviewInputAdapter: Adapter<PinotCapabilitiesPostPlayPreviewSectionTreatmentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesPostPlayPreviewSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesPostPlayPreviewSectionTreatmentInput
  ) {
    // obj() writes base as a nested object, and nullable() lets Present(null) be written as JSON
    // null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer,
          adapters, value.base)
    }
  }
}
