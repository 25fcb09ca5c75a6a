/*
 * Writes an AcceptInvitationInput's required senderId into an object the caller has already
 * opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Input-only adapter, so reading an AcceptInvitationInput always throws.
 */
object SenderInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput
  ) {
    // senderId has no Optional check, so the key is written on every call. StringAdapter takes a
    // non-null String, so the field is never emitted as null.
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
