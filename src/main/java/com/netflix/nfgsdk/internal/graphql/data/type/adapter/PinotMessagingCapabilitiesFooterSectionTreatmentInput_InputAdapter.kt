/*
 * Serializes a footer section treatment input for requests, and reading one throws. toJson checks
 * the Optional state of allocations, and only when it is Present writes the "base" key with a
 * nested object through SectionBaseAdapter. Otherwise the object gets no keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotMessagingCapabilitiesFooterSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

public object PinotMessagingCapabilitiesFooterSectionTreatmentInput_InputAdapter : Adapter<PinotMessagingCapabilitiesFooterSectionTreatmentInput> {
  /**
   * Deserialization is rejected because this input type is only ever serialized.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotMessagingCapabilitiesFooterSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  /**
   * Writes into an object the caller has already begun, so only a name and value pair is emitted
   * here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotMessagingCapabilitiesFooterSectionTreatmentInput,
  ) {
    // Absent and Present(null) differ here: the first omits "base", and the second writes "base":
    // null.
    if (value.allocations is Optional.Present) {
      writer.name("base")
      // obj() calls beginObject and endObject around SectionBaseAdapter's output, giving the
      // nested braces.
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.allocations)
    }
  }
}
