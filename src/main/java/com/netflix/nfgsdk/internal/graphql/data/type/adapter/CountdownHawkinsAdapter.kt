/*
 * Serializes a PinotCapabilitiesCountdownHawkinsButtonInput into request JSON by delegating its
 * optional base to CanHandleActionsInputAdapter, and rejects any attempt to read it back.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCountdownHawkinsButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CanHandleActionsInputAdapter

/**
 * Writes the input PinotCapabilitiesCountdownHawkinsButtonInput (its button `base`).
 */
object CountdownHawkinsAdapter : Adapter<PinotCapabilitiesCountdownHawkinsButtonInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesCountdownHawkinsButtonInput {
    // Input objects are only written, so parsing one always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesCountdownHawkinsButtonInput,
  ) {
    // An Absent base writes no key, which leaves the caller's object empty, while Present(null)
    // writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() adds the braces around the fields that CanHandleActionsInputAdapter writes,
      // nullable() lets a null through, and present() unwraps the Optional.
      CanHandleActionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
