package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.getBody

object LoginFailureCauseAdapter : Adapter<getBody> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getBody {
    val rawValue = reader.nextString()!!
    return getBody.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getBody,
  ) {
    writer.value(value.rawValue)
  }
}
