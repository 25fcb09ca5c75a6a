/*
 * Converts BlockStatusAsync to and from JSON as its raw string, decoding through fromRawValue and
 * encoding rawValue, so a value written here reads back as the same constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatusAsync

object BlockStatusAsyncAdapter : Adapter<BlockStatusAsync> {
  /**
   * !! fails on a null string before fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockStatusAsync = BlockStatusAsync.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockStatusAsync
  ) {
    writer.value(value.rawValue)
  }

  @JvmStatic
  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockStatusAsync
  ) {
    writer.value(value.rawValue)
  }
}
