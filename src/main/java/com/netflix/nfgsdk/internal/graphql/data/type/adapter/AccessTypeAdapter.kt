package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AccessType

object AccessTypeAdapter : Adapter<AccessType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessType {
    // A JSON null fails the !! with NullPointerException. Any string is passed on to fromRawValue.
    val rawValue = reader.nextString()!!
    return AccessType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccessType,
  ) {
    // This writes the string that fromRawValue reads, so a round trip keeps the same text.
    writer.value(value.rawValue)
  }
}
