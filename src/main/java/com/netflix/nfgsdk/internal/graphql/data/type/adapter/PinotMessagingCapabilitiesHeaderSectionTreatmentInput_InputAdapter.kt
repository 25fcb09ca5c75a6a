package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotMessagingCapabilitiesHeaderSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

public object PinotMessagingCapabilitiesHeaderSectionTreatmentInput_InputAdapter : Adapter<PinotMessagingCapabilitiesHeaderSectionTreatmentInput> {
  /**
   * Throws on every read because this type is only ever serialized.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotMessagingCapabilitiesHeaderSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotMessagingCapabilitiesHeaderSectionTreatmentInput,
  ) {
    // Only a Present base is written; Absent leaves out the "base" key, unlike Present(null).
    if (value.allocations is Optional.Present) {
      writer.name("base")
      // The key must be named before the nested value is written.
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.allocations)
    }
  }
}
