package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput

/**
 * Serializes the PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput type; fields only, no enclosing braces.
 */
public object PinotStandardContinueEngagingInputAdapter : Adapter<PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput> {

  /**
   * Input objects are only ever sent, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput,
  ) {
    // The key is written only for Present; Absent omits it, and Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")

      // obj() supplies the braces around the nested metrics fields, which the nested adapter
      // itself does not write.
      SectionBaseAdapter.obj().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
