/*
 * Serializes PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput for GraphQL requests,
 * writing the base field only when its Optional is Present. Parsing is unsupported and throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput

object PinotPostPlayStandardTileAdapter: Adapter<PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput,
  ) {
    // present() unwraps the Optional without checking it, so this test must come first. For
    // example, Present(x) writes "base" followed by x as an object, while Absent writes nothing.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
