/*
 * Maps RequestResourceLocationType to a JSON string by its rawValue, and back through fromRawValue
 * on the companion. It uses the same scheme as RawValueEnumAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestResourceLocationTypeAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType {
    // A JSON null makes the !! throw NullPointerException before any lookup is tried.
    val rawValue = reader.nextString()!!
    return com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType.Companion.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
  ) {
    // Only the value is written; writing the enclosing key is left to the caller.
    writer.value(value.rawValue)
  }
}
