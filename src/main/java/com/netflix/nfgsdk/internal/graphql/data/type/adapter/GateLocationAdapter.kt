package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DiskBasedCacheCacheHeader

object GateLocationAdapter : Adapter<DiskBasedCacheCacheHeader> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiskBasedCacheCacheHeader {
    val rawValue = reader.nextString()!!
    return DiskBasedCacheCacheHeader.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DiskBasedCacheCacheHeader,
  ) {
    writer.value(value.rawValue)
  }
}
