/*
 * Serializes a GameSdkVersion input object into request JSON and supports writing only. Its one
 * optional field, base, is delegated to BaseInputAdapter, which is wrapped so the field is written
 * as a nested object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion

object GameSdkVersionAdapter : Adapter<GameSdkVersion> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GameSdkVersion {
    // Any attempt to read this type from a response ends here with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: GameSdkVersion
  ) {
    // Absent leaves the "base" key out entirely, while Present(null) writes "base": null through
    // the nullable() wrapper. The caller must already have opened the enclosing object.
    if(value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters, value.base)
    }
  }
}
