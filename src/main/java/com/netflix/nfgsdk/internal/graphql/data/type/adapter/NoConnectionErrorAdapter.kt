/*
 * Converts GrowthSupportMetadataKey to and from a JSON string. Reading passes the next string
 * token to fromRawValue, while writing emits the value's property named value rather than
 * rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey

object NoConnectionErrorAdapter : Adapter<GrowthSupportMetadataKey> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GrowthSupportMetadataKey =
      GrowthSupportMetadataKey.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: GrowthSupportMetadataKey
  ) {
    // Writes value as a bare string.
    writer.value(value.value)
  }
}
