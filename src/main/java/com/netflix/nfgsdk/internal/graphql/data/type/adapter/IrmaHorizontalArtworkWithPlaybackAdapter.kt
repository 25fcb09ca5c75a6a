/*
 * Writes the horizontal-artwork-with-playback treatment input as request JSON and hands its single
 * optional base object to BaseInputAdapter; the type is never parsed.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput

internal object IrmaHorizontalArtworkWithPlaybackAdapter : Adapter<CapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput {
    // Reaching this means the input type was placed where a response is read, so it fails instead
    // of building a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput) {
    // Only Optional.Present emits the key: Absent yields no base entry, and Present(null) yields
    // base: null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
