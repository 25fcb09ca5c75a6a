package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesCreatorHomeSectionTreatmentInput

/**
 * Output-only adapter for IrmaCapabilitiesCreatorHomeSectionTreatmentInput. fromJson throws because this input type is never parsed from
 * a response.
 */
object IrmaCreatorHomeInputAdapter : Adapter<IrmaCapabilitiesCreatorHomeSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IrmaCapabilitiesCreatorHomeSectionTreatmentInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IrmaCapabilitiesCreatorHomeSectionTreatmentInput,
  ) {
    // Absent leaves "base" out, and Present(null) is still written as an explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
