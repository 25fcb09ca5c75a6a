/*
 * Writes CapabilitiesDoubleWideBoxshotEntityTreatmentInput as request JSON; its one field, base,
 * is emitted only when Present and is encoded by BaseInputAdapter wrapped as an object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesDoubleWideBoxshotEntityTreatmentInput

object PinotDoubleWideBoxshotAdapter : Adapter<CapabilitiesDoubleWideBoxshotEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesDoubleWideBoxshotEntityTreatmentInput {
    // This input type is never parsed from a response, so reading it throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CapabilitiesDoubleWideBoxshotEntityTreatmentInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // The chain works inside out: obj() puts braces around BaseInputAdapter's fields, and
      // nullable() lets Present(null) write JSON null.
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
