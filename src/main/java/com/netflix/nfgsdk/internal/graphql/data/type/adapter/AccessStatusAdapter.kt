package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AccessStatus

object AccessStatusAdapter : Adapter<AccessStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessStatus {
    // A JSON null fails the !! with NullPointerException. Any string is passed on to fromRawValue.
    val rawValue = reader.nextString()!!
    return AccessStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccessStatus,
  ) {
    // This writes the string that fromRawValue reads, so a round trip keeps the same text.
    writer.value(value.rawValue)
  }
}
