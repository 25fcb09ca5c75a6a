package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput

/**
 * Writes only playerId into the caller's open object. Reading throws because this type is never
 * received.
 */
object PlayerInputAdapter : Adapter<AddPlayerBlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPlayerBlockInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPlayerBlockInput
  ) {
    // This field is required and has no Optional check, so it is emitted on every call.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
