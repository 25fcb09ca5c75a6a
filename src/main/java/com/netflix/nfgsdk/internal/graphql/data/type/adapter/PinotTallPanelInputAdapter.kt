package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTallPanelSectionTreatmentInput

/**
 * Writes the object's fields only; the braces come from obj() or from the caller.
 */
public object PinotTallPanelInputAdapter : Adapter<PinotCapabilitiesTallPanelSectionTreatmentInput> {

  /**
   * Input objects are only ever sent, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesTallPanelSectionTreatmentInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesTallPanelSectionTreatmentInput,
  ) {
    // Absent leaves the key out; Present(null) writes an explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")

      // obj() adds the braces around the nested fields, which the nested adapter does not write.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
