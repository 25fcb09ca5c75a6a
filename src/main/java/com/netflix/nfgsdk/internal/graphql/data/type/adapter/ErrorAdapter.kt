/*
 * Converts SsoLoginFailureCause, imported here under the alias ErrorType, to and from a bare JSON
 * string. Reading passes the next string token to fromRawValue, and writing emits rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SsoLoginFailureCause as ErrorType

object ErrorAdapter : Adapter<ErrorType> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ErrorType =
      ErrorType.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ErrorType
  ) {
    writer.value(value.rawValue)
  }
}
