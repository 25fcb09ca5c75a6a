package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter

/**
 * Writes field names and values only; the surrounding braces come from the obj() wrapper that
 * callers place around this adapter.
 */
public object Ab67034PinotVerticalClipCardAdapter : Adapter<Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput,
  ) {
    // An Absent field is left out of the JSON, while a Present field writes its key even when it
    // holds null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
    // Fields are emitted in this order, with base first.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
