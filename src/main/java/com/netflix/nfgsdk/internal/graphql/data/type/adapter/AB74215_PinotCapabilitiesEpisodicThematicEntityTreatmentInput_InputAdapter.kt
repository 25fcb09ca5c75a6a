/*
 * Serializes the AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput input object to
 * JSON for request variables, and reading one back throws. Its single field, base, goes through
 * BaseInputAdapter wrapped in obj, nullable and present.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput

object AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput_InputAdapter : Adapter<AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput> {
  /**
   * Throws on read because input types appear only in request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes field names and values only, into an object begun outside this method, so an input with
   * an absent base adds nothing here.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput
  ) {
    // Only a Present base is written; present() unwraps it and nullable() permits a null inside.
    if (value.base is Optional.Present) {
      // The key is written before the value adapter runs, because JsonWriter pairs each name with
      // the next value written.
      writer.name("base")
      // obj() supplies the braces that BaseInputAdapter's fields go inside, so a Present base with
      // content comes out as "base": {...}.
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
