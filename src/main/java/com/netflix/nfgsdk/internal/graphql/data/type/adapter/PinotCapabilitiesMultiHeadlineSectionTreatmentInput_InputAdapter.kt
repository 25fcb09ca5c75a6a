/*
 * Serializes PinotCapabilitiesMultiHeadlineSectionTreatmentInput into request JSON and supports
 * writing only, since reading throws. Its optional allocations property is written under the JSON
 * key "base", using SectionBaseAdapter wrapped as a nested, nullable object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMultiHeadlineSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

object PinotCapabilitiesMultiHeadlineSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesMultiHeadlineSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      PinotCapabilitiesMultiHeadlineSectionTreatmentInput {
    // Decoding this input type is not supported, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesMultiHeadlineSectionTreatmentInput
  ) {
    // The allocations property is written under the key "base". If it is Absent, the key is
    // skipped, and Present(null) writes "base": null.
    if(value.allocations is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, adapters, value.allocations)
    }
  }
}
