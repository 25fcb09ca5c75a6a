package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RequestUrl

object RequestUrlAdapter : Adapter<RequestUrl> {
  /**
   * nextString()!! throws on a JSON null, so a nullable field must wrap this adapter with
   * nullable() first.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestUrl = RequestUrl.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestUrl
  ) {
    // Writes the rawValue string that fromJson maps back through safeValueOf.
    writer.value(value.rawValue)
  }
}
