/*
 * Converts ExclusiveSession values to and from their JSON string form: fromJson reads one string
 * and maps it through fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveSession

object ExclusiveSessionAdapter : Adapter<ExclusiveSession> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveSession {
    // A JSON null fails the !! with NullPointerException before fromRawValue is reached.
    val rawValue = reader.nextString()!!
    return ExclusiveSession.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExclusiveSession,
  ) {
    writer.value(value.rawValue)
  }
}
