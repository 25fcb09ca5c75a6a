/*
 * Stateless: fromJson hands one JSON string to ArtworkType.fromRawValue, and toJson writes
 * rawValue, so the two directions pair through the same string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType

/**
 * Reads and writes the ArtworkType enum as its raw string.
 */
object ArtworkTypeAdapter : Adapter<ArtworkType> {
  /**
   * A JSON null fails at the !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkType =
      ArtworkType.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkType) {
    // Writes only the value, and the caller supplies any key.
    writer.value(value.rawValue)
  }
}
