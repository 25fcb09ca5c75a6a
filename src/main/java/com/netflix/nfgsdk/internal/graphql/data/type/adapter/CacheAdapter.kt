package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Cache

object CacheAdapter : Adapter<Cache> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cache {
    // A JSON null fails the !! with NullPointerException. Any string is passed on to fromRawValue.
    val rawValue = reader.nextString()!!
    return Cache.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Cache,
  ) {
    // This writes the same string that fromRawValue reads back.
    writer.value(value.rawValue)
  }
}
