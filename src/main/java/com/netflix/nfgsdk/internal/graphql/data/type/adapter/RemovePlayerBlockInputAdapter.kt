/*
 * Turns the player-block removal input into variables JSON: toJson sends playerId as a string, and
 * fromJson throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput

/**
 * Writes NGPPlayerPrivacy_RemovePlayerBlockInput's one required field into the object the caller opened; input types are never read.
 */
object RemovePlayerBlockInputAdapter : Adapter<NGPPlayerPrivacy_RemovePlayerBlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayerPrivacy_RemovePlayerBlockInput {
    // Any attempt to read this type from a response stops here with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPPlayerPrivacy_RemovePlayerBlockInput,
  ) {
    // There is no Optional check, so the key is written on every call. StringAdapter needs a
    // non-null String, so an absent playerId cannot be sent.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
