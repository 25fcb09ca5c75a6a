/*
 * Writes an AcknowledgeNotificationInput as request JSON. playerId is required and always written
 * first; readAt is optional and written only when Present. The type is input-only, so fromJson
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationInput

object SetRequestAdapter: Adapter<AcknowledgeNotificationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeNotificationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcknowledgeNotificationInput,
  ) {
    writer.name("playerId")
    // StringAdapter takes a non-null String, so playerId can be neither omitted nor null.
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    if (value.readAt is Optional.Present) {
      writer.name("readAt")
      // NullableAnyAdapter writes whatever readAt holds, including maps, lists or null, without a
      // typed adapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.readAt)
    }
  }
}
