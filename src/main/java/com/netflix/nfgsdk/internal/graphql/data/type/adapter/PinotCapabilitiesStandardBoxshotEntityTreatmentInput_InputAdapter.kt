/*
 * Serializes PinotCapabilitiesStandardBoxshotEntityTreatmentInput into a GraphQL request. toJson
 * reads the base Optional through CompositeMetrics() and, when it is Present, writes it under
 * "base" as a nested BaseInputAdapter object. fromJson always throws.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardBoxshotEntityTreatmentInput

object PinotCapabilitiesStandardBoxshotEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesStandardBoxshotEntityTreatmentInput> {
  /**
   * Input types are never parsed, so reading one fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesStandardBoxshotEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesStandardBoxshotEntityTreatmentInput
  ) {
    // Absent omits the key; Present(null) still writes "base": null through nullable().
    val base = value.CompositeMetrics()
    // Reading CompositeMetrics() once into a local lets this check smart-cast base to
    // Optional.Present for the call below.
    if (base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Present value, and obj() writes the braces around the fields
      // BaseInputAdapter emits.
      BaseInputAdapter.obj().present()
        .toJson(writer, customScalarAdapters, base)
    }
  }
}
