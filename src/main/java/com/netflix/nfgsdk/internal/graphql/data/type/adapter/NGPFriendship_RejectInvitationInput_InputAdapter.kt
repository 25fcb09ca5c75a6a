package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput

/**
 * Serializes the RejectInvitationInput type's single field; the caller provides the enclosing braces.
 */
public object NGPFriendship_RejectInvitationInput_InputAdapter : Adapter<NGPFriendship_RejectInvitationInput> {

  /**
   * Parsing is unsupported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendship_RejectInvitationInput =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPFriendship_RejectInvitationInput,
  ) {
    // senderId is not Optional, so this key is always written.
    writer.name("senderId")

    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
