/*
 * Converts the CodeType enum to and from a bare JSON string. Reading passes the next string token
 * to fromRawValue, and writing emits the value's rawValue, so both directions use the same raw
 * form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CodeType

object CodeTypeAdapter : Adapter<CodeType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CodeType =
      CodeType.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: CodeType
  ) {
    writer.value(value.rawValue)
  }
}
