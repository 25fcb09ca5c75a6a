/*
 * Serializes a PinotCapabilitiesBoxShotEntityTreatmentInput for a request by writing its single
 * optional field, base, with BaseInputAdapter wrapped by obj, nullable and present. Parsing is not
 * supported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBoxShotEntityTreatmentInput

/**
 * Serializes PinotCapabilitiesBoxShotEntityTreatmentInput for requests only; nothing ever reads this type back from a response.
 */
object PinotBoxShotAdapter : Adapter<PinotCapabilitiesBoxShotEntityTreatmentInput> {
  /**
   * Throws IllegalStateException on every call, so a response can never yield this type.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesBoxShotEntityTreatmentInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesBoxShotEntityTreatmentInput,
  ) {
    // The base key is written only for Optional.Present. Absent leaves the key out of the JSON
    // object, while Present(null) writes a JSON null.
    if (value.`base` is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
  }
}
