/*
 * Serializes the friend-removal input for a GraphQL operation's variables: toJson emits the
 * playerId key and its string value, and fromJson refuses to parse.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRemoveFriendInput

/**
 * Writes NGPFriendship_RemoveFriendInput's one required field into the object the caller opened; input types are never read.
 */
object RemoveFriendInputAdapter : Adapter<NGPFriendshipRemoveFriendInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendshipRemoveFriendInput {
    // Throws on every call, so this adapter works only on the writing side.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPFriendshipRemoveFriendInput,
  ) {
    // The name goes first because JsonWriter pairs each name() with the next value written.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
