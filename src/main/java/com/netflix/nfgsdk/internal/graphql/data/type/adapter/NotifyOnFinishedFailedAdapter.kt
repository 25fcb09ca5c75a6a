package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyOnFinishedFailed

object NotifyOnFinishedFailedAdapter : Adapter<NotifyOnFinishedFailed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotifyOnFinishedFailed {
    // A JSON null fails the !! with NullPointerException. Any string is passed to fromRawValue,
    // which does the mapping.
    val rawValue = reader.nextString()!!
    return NotifyOnFinishedFailed.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotifyOnFinishedFailed,
  ) {
    // This writes value.rawValue, the string form that fromJson reads back.
    writer.value(value.rawValue)
  }
}
