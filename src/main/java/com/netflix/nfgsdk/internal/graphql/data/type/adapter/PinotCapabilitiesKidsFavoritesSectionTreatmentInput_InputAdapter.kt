/*
 * Serializes PinotCapabilitiesKidsFavoritesSectionTreatmentInput into a GraphQL request. toJson
 * writes the allocations property as a nested object under the key "base", inside a JSON object
 * the caller has already opened, and fromJson refuses to read the type.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesKidsFavoritesSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

/**
 * Write-only adapter for PinotCapabilitiesKidsFavoritesSectionTreatmentInput; fromJson always throws since the type only appears
 * as request input.
 */
object PinotCapabilitiesKidsFavoritesSectionTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesKidsFavoritesSectionTreatmentInput> {
  /**
   * error() throws IllegalStateException, so any attempt to parse this type from a response fails
   * here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesKidsFavoritesSectionTreatmentInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesKidsFavoritesSectionTreatmentInput,
  ) {
    // An Absent base is left out entirely; Present(null) writes "base": null.
    if (value.allocations is Optional.Present) {
      writer.name("base")
      // The adapters run outside-in: present() unwraps the Optional, nullable() writes null for a
      // null payload, and obj() wraps the fields SectionBaseAdapter writes in braces.
      SectionBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.allocations)
    }
  }
}
