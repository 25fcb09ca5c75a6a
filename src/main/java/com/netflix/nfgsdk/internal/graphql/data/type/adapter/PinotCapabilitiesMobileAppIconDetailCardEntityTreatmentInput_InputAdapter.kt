package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput

/**
 * Serializes PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput as request input; fromJson always throws since it never appears in
 * a response.
 */
object PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput,
  ) {
    // The key is written only for Present, so Absent and Present(null) produce different JSON.
    if (value.`base` is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
  }
}
