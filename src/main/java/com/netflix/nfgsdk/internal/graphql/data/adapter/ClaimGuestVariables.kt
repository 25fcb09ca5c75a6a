/*
 * Writes the claimGuest variables as an "input" object holding only guestPlayerId as a required
 * string; the caller must already have opened the enclosing variables object.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.ClaimGuestMutation

object ClaimGuestVariables {
  fun write(
    writer: JsonWriter,
    value: ClaimGuestMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    writer.name("guestPlayerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.guestPlayerId)
    writer.endObject()
  }
}
