/*
 * Maps NetworkResponse to and from a single JSON string for Apollo: the string read goes through
 * fromRawValue, and the value's rawValue is what gets written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkResponse

object NetworkResponseAdapter : Adapter<NetworkResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkResponse = NetworkResponse.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkResponse
  ) {
    // The value is written as one JSON string, the same shape that fromJson reads back.
    writer.value(value.rawValue)
  }
}
