/*
 * Turns the AB74215_PinotEpisodicThematicSectionTreatmentInput input into JSON for a request. It
 * writes the one field base through SectionBaseAdapter, and parsing this type is not supported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AB74215_PinotEpisodicThematicSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

/**
 * Writes only the fields; the obj() wrapper around this adapter emits the object braces.
 */
internal object AB74215_PinotEpisodicThematicSectionTreatmentInput_InputAdapter : Adapter<AB74215_PinotEpisodicThematicSectionTreatmentInput> {
  /**
   * Any response path that reaches this input type fails here, since the type is only sent in
   * request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB74215_PinotEpisodicThematicSectionTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits at most one key, and whether it appears depends only on value.base.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AB74215_PinotEpisodicThematicSectionTreatmentInput) {
    // An absent base leaves the object empty, {}; Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      // The name must come before the nested value, because JsonWriter pairs each name with the
      // next value written.
      writer.name("base")
      // obj() opens and closes the braces around SectionBaseAdapter's fields, giving "base": {...}
      // when base is Present with content.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
