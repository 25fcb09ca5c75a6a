package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput

/**
 * Serialises Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput, which has a single optional field. When base is Absent, no key at all
 * is written for it.
 */
object PinotVerticalClipGridInputAdapter : Adapter<Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput
  ) {
    // base is a nested input object, so obj() supplies its braces. Present(null) writes base as an
    // explicit null instead of omitting it.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
