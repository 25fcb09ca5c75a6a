package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Clear

object ClearAdapter : Adapter<Clear> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Clear {
    // A JSON null fails the !! with NullPointerException. Any string is passed on to fromRawValue.
    val rawValue = reader.nextString()!!
    return Clear.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Clear,
  ) {
    // This writes the same string that fromRawValue reads back.
    writer.value(value.rawValue)
  }
}
