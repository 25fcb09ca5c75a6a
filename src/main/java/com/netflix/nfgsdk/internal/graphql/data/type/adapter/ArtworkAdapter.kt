/*
 * Serializes a request-only button input by nesting its optional base as a JSON object through
 * CanHandleActionsInputAdapter, inside an object that the caller has opened. An Absent base leaves
 * that object empty, and parsing throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034PinotCapabilitiesArtworkButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CanHandleActionsInputAdapter

/**
 * Writes the input Ab67034_PinotCapabilitiesArtworkButtonInput (its button `base`).
 */
object ArtworkAdapter : Adapter<Ab67034PinotCapabilitiesArtworkButtonInput> {
  /**
   * Always throws, because this type is never read from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ab67034PinotCapabilitiesArtworkButtonInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab67034PinotCapabilitiesArtworkButtonInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // Present(X) writes "base":{...} and Present(null) writes "base":null. present() relies on
      // the Present check above it.
      CanHandleActionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
