/*
 * Serializes PinotCapabilitiesRankedCardEntityTreatmentInput into a GraphQL request. It writes
 * base through BaseInputAdapter and then capabilitiesByButton through RequestDataAdapter, each key
 * only when its Optional is Present. The object is module-internal, and fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedCardEntityTreatmentInput

/**
 * Serialize-only adapter for PinotCapabilitiesRankedCardEntityTreatmentInput; obj() around it writes the surrounding braces.
 */
internal object PinotCapabilitiesRankedCardEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesRankedCardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesRankedCardEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesRankedCardEntityTreatmentInput) {
    // Both optional keys follow the same rule: omitted when Absent, written as null for
    // Present(null).
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() accepts only Optional.Present, which the surrounding check guarantees by smart
      // cast, and obj() opens and closes braces around BaseInputAdapter's fields.
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The keys keep this order, base then capabilitiesByButton. With both Absent nothing is
      // written, which leaves an empty object if the caller wrapped this adapter in obj().
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
