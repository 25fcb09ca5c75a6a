/*
 * Serializes the send-invitation mutation's variables as an "input" member whose object holds the
 * single string field receiverId.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.NgpFriendshipSendInvitationMutation

object NgpFriendshipSendInvitationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    profiler: NgpFriendshipSendInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Only the member name is written here, so the caller must already have opened the enclosing
    // variables object.
    writer.name("input")
    writer.beginObject()
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, profiler.input.receiverId)
    writer.endObject()
  }
}
