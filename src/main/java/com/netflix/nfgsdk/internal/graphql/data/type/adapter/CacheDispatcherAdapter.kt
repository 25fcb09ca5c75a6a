/*
 * Converts CacheDispatcher1 values to and from a bare JSON string for Apollo: fromJson maps the
 * string read through fromRawValue, and toJson writes back the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher1

object CacheDispatcherAdapter : Adapter<CacheDispatcher1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CacheDispatcher1 = CacheDispatcher1.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CacheDispatcher1
  ) {
    writer.value(value.rawValue)
  }
}
