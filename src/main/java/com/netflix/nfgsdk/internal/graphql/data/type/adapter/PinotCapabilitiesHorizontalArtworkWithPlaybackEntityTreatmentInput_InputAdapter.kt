/*
 * Writes this treatment input's single optional key, base, into an object the caller has opened,
 * and delegates the nested value to BaseInputAdapter. It keeps no state, so one shared instance
 * can serve every request.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput

/**
 * Serializes PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput for requests only; fromJson always throws because the type is never
 * read back.
 */
object PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput = error("Input type used in output position")

  /**
   * An input with base Absent writes no keys at all.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput,
  ) {
    // Only Present writes the key, so Absent and Present(null) give different JSON.
    if (value.`base` is Optional.Present) {
      // The name has to come before the value. Without it, the nested object would have no key
      // inside the enclosing object.
      writer.name("base")
      // obj() opens and closes braces around BaseInputAdapter's output, nullable() handles a null
      // inner value, and present() unwraps the Optional.
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
  }
}
