package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCharacterSectionTreatmentInput

object PinotCharacterInputAdapter : Adapter<PinotCapabilitiesCharacterSectionTreatmentInput> {
  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesCharacterSectionTreatmentInput {
    error("Input type used in output position")
  }

  /**
   * Writes just the fields. The braces around them come from the caller, for example the obj()
   * wrapper.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesCharacterSectionTreatmentInput,
  ) {
    // Absent omits "base", and Present(null) emits "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
