package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion

/**
 * Writes GameAppVersion fields into a JSON object that is already open. fromJson always throws because
 * this type is never read back.
 */
object PinotSmallInputAdapter: Adapter<GameAppVersion> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GameAppVersion =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: GameAppVersion
  ) {
    // The name must be written before its value, and Absent skips both.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer, adapters,
          value.base)
    }
  }
}
