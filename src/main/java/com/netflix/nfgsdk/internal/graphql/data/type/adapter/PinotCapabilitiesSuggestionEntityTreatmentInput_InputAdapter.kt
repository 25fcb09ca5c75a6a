package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSuggestionEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter

/**
 * Writes PinotCapabilitiesSuggestionEntityTreatmentInput. Its one field is optional, so an Absent base writes no fields at all.
 */
object PinotCapabilitiesSuggestionEntityTreatmentInput_InputAdapter: Adapter<PinotCapabilitiesSuggestionEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      PinotCapabilitiesSuggestionEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesSuggestionEntityTreatmentInput
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, and nullable() lets Present(null) be written as JSON null.
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters,
          value.base)
    }
  }
}
