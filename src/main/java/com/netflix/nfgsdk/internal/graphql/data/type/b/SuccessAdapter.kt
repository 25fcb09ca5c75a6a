package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SenderInput

/**
 * Serializes the SenderInput type's single field; the caller provides the enclosing braces.
 */
public object SuccessAdapter : Adapter<SenderInput> {

  /**
   * Parsing is unsupported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderInput =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SenderInput,
  ) {
    // senderId is not Optional, so this key is always written.
    writer.name("senderId")

    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
