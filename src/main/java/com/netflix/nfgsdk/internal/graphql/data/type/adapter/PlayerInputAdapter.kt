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
 * Has a single required field, so it is written with no Optional check. The braces come from the
 * caller's obj().
 */
object PlayerInputAdapter : Adapter<AddPlayerBlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPlayerBlockInput {
    // Input types are never decoded, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPlayerBlockInput
  ) {
    // This field is required and has no Optional check, so it is emitted on every call.
    // playerId is always written, and StringAdapter rejects nothing but accepts only non-null
    // values.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
