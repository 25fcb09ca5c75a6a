/*
 * Serializes the accept-invitation mutation's variables as an "input" member whose object holds
 * the single string field senderId.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.NgpFriendshipAcceptInvitationMutation

object NgpFriendshipAcceptInvitationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    countriesResult: NgpFriendshipAcceptInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Only the member name is written here, so the caller must already have opened the enclosing
    // variables object.
    writer.name("input")
    writer.beginObject()
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, countriesResult.input.senderId)
    writer.endObject()
  }
}
