/*
 * Converts PresenceAppType to and from a single JSON string, reading through fromRawValue and
 * writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType

object RequestUrlAdapter : Adapter<PresenceAppType> {
  /**
   * Expects a string token; a null from nextString fails at the !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresenceAppType = PresenceAppType.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PresenceAppType
  ) {
    // Writes the rawValue string that fromJson maps back through fromRawValue.
    writer.value(value.rawValue)
  }
}
