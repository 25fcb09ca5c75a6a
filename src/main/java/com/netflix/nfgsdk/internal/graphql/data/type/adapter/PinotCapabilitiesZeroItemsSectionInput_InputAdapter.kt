/*
 * Serializes PinotCapabilitiesZeroItemsSectionInput for requests, emitting a base key only when it
 * is Present and handing its value to PinotCapabilitiesSectionBaseInput_InputAdapter. Parsing is
 * not supported and throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesZeroItemsSectionInput

/**
 * Write-only adapter for PinotCapabilitiesZeroItemsSectionInput input.
 */
object PinotCapabilitiesZeroItemsSectionInput_InputAdapter : Adapter<PinotCapabilitiesZeroItemsSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesZeroItemsSectionInput = throw IllegalStateException("Input type used in output position")

  /**
   * No braces are written here, because the calling obj() wrapper opens and closes the object, so
   * an Absent base yields an empty object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesZeroItemsSectionInput
  ) {
    // Uses MeasurementBaseAdapter, not BaseInputAdapter; an Absent base leaves the key out.
    if (value.base is Optional.Present) {
      writer.name("base")
      // This chain has present() and obj() but no nullable(), so the unwrapped value goes directly
      // to the object wrapper around PinotCapabilitiesSectionBaseInput_InputAdapter.
      PinotCapabilitiesSectionBaseInput_InputAdapter.obj().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
