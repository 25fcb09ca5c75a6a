/*
 * Writes the remove-friend mutation's variables as one "input" object holding playerId, inside a
 * JSON object that the caller opens before this call and closes after it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation

object NgpFriendshipRemoveFriendMutationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NgpFriendshipRemoveFriendMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.playerId)
    writer.endObject()
  }
}
