/*
 * Writes a PinotCapabilitiesStandardDestinationEntityTreatmentInput into request JSON as up to two
 * keys, base through BaseInputAdapter and capabilitiesByButton through RequestDataAdapter. A field
 * is emitted only when its Optional is Present, and fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardDestinationEntityTreatmentInput

/**
 * Request-only adapter for PinotCapabilitiesStandardDestinationEntityTreatmentInput; fromJson always throws instead of parsing.
 */
object PinotStandardDestinationAdapter : Adapter<PinotCapabilitiesStandardDestinationEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesStandardDestinationEntityTreatmentInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesStandardDestinationEntityTreatmentInput,
  ) {
    // Keys come out in a fixed order: base first, then capabilitiesByButton. If both are Absent,
    // nothing is written for this object.
    if (value.`base` is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
    // The same presence rule applies as for base. Present(null) is written as JSON null by the
    // nullable() wrapper, and Absent skips the key.
    if (value.`capabilitiesByButton` is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`capabilitiesByButton`)
    }
  }
}
