package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesChannelBoxshotEntityTreatmentInput

/**
 * Writer-only adapter. Fields are emitted without braces, so the caller must already have opened
 * the enclosing object.
 */
object PinotCapabilitiesChannelBoxshotEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesChannelBoxshotEntityTreatmentInput> {
  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesChannelBoxshotEntityTreatmentInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesChannelBoxshotEntityTreatmentInput,
  ) {
    // Absent omits the "base" key and Present(null) writes "base": null, so the two cases stay
    // distinct in the JSON.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
