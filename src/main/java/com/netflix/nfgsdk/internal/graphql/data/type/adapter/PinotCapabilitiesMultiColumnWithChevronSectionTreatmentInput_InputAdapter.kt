/*
 * Writes PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput into a GraphQL request as
 * the fields of an object the caller has opened. Its single base field is nested through
 * SectionBaseAdapter, and the type is never parsed back.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

object PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput> {
  /**
   * Input types appear only in requests, so parsing always throws.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput {
    // This is the same IllegalStateException that error() would raise, and it is reached whenever
    // a reader tries to parse this type from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput
  ) {
    // Absent leaves out "base" and Present(null) writes null, so omission and explicit null stay
    // distinct.
    if(value.base is Optional.Present) {
      writer.name("base")
      // The is-check above smart-casts value.base to Optional.Present, which is the type present()
      // takes, so an Absent value never reaches this chain.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, adapters, value.base)
    }
  }
}
