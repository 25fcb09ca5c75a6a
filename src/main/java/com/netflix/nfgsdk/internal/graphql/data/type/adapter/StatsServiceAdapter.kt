/*
 * Converts the StatsService enum to and from a bare JSON string. Reading hands the next string
 * token to fromRawValue, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService

object StatsServiceAdapter : Adapter<StatsService> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatsService =
      StatsService.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: StatsService
  ) {
    writer.value(value.rawValue)
  }
}
