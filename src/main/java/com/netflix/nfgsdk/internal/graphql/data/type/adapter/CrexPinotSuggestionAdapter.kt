/*
 * Turns a SuggestionEntityTreatmentInput into request JSON by writing only its optional base field
 * through BaseInputAdapter. Reading this type from a response is refused with
 * IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SuggestionEntityTreatmentInput

/**
 * Write-only adapter: fromJson always throws, because SuggestionEntityTreatmentInput is only sent in requests.
 */
object CrexPinotSuggestionAdapter : Adapter<SuggestionEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SuggestionEntityTreatmentInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SuggestionEntityTreatmentInput,
  ) {
    // An Absent base emits no key at all. A Present(null) goes through nullable() and writes an
    // explicit JSON null. present() unwraps the Optional before BaseInputAdapter sees the object.
    if (value.`base` is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
  }
}
