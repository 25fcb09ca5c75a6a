/*
 * Writes the RejectInvitation variables into an already open object: an "input" object holding
 * only senderId.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.RejectInvitationMutation

object RejectInvitationVariablesWriter {
  fun write(
    writer: JsonWriter,
    value: RejectInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // Keep beginObject and endObject paired so the caller's object stays correctly nested.
    writer.beginObject()
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.senderId)
    writer.endObject()
  }
}
