/*
 * Maps NewFuture to and from a single JSON string, reading through fromRawValue and writing
 * rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NewFuture

object NewFutureAdapter : Adapter<NewFuture> {
  /**
   * Reads exactly one string token; the !! makes a null from nextString throw NullPointerException
   * rather than pass it on.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewFuture
      = NewFuture.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewFuture
  ) {
    // Only rawValue is written, which keeps the output readable by fromRawValue in fromJson.
    writer.value(value.rawValue)
  }
}
