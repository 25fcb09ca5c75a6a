package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NoConnectionError

object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
  /**
   * Reads one JSON string; a JSON null throws NullPointerException at the !! before fromRawValue
   * runs.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NoConnectionError =
      NoConnectionError.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: NoConnectionError
  ) {
    // Writes rawValue as a bare string.
    writer.value(value.rawValue)
  }
}
