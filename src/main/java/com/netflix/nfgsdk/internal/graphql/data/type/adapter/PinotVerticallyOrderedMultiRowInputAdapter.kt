package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput

/**
 * Writes PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput as an input object. fromJson throws, so this adapter cannot be used to parse
 * responses.
 */
object PinotVerticallyOrderedMultiRowInputAdapter: Adapter<PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput
  ) {
    // Leaving the key out when Absent sends the field as omitted rather than as an explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, adapters,
          value.base)
    }
  }
}
