package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesExtraSmallSectionTreatmentInput

/**
 * Writes the object's fields only; the braces come from obj() or from the caller.
 */
public object PinotCapabilitiesExtraSmallSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesExtraSmallSectionTreatmentInput> {

  /**
   * Input objects are only ever sent, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesExtraSmallSectionTreatmentInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesExtraSmallSectionTreatmentInput,
  ) {
    // Absent omits the key; Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")

      // present() unwraps, nullable() writes null, and obj() wraps the nested session fields in
      // braces.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
