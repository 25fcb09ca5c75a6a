package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput

public object Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput_InputAdapter : Adapter<Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput> {
  /**
   * Reading is an error because this input type is only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput,
  ) {
    // Skipping Absent keeps the key out entirely, so the object can have no fields.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() places FTLSessionAdapter's fields inside their own braces.
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
