/*
 * Serializes a post-play standard teaser entity treatment input. Its only key is base, written as
 * a nested object. Reading throws, so this type is never decoded from a response.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput

/**
 * Request-only adapter for PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput; fromJson always throws rather than parsing anything.
 */
object PinotPostPlayStandardTeaserAdapter : Adapter<PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput> {
  /**
   * error() throws IllegalStateException carrying this message.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput = error("Input type used in output position")

  /**
   * With base Absent nothing is written, so the enclosing object may end up with no keys.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput,
  ) {
    // The base value goes through TargetInputAdapter; Absent writes no key, Present(null) writes
    // null.
    if (value.`base` is Optional.Present) {
      writer.name("base")
      // The nested fields come from BaseInputAdapter, and obj() wraps them in braces.
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
  }
}
