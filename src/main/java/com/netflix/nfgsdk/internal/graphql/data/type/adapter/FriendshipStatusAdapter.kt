/*
 * Reads and writes NGPFriendship_FriendshipStatus as a bare JSON string, with fromRawValue mapping
 * the text to a value and rawValue giving the text back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus

object FriendshipStatusAdapter : Adapter<NGPFriendship_FriendshipStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendship_FriendshipStatus {
    // A JSON null fails the !! with NullPointerException; any string goes on to fromRawValue.
    val rawValue = reader.nextString()!!
    return NGPFriendship_FriendshipStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPFriendship_FriendshipStatus,
  ) {
    writer.value(value.rawValue)
  }
}
