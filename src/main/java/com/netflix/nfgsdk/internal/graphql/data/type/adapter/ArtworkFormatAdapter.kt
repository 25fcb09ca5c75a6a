/*
 * Stateless: fromJson hands one JSON string to ArtworkFormat.fromRawValue, and toJson writes
 * rawValue, so the two directions pair through the same string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFormat

/**
 * Reads and writes the ArtworkFormat enum as its raw string.
 */
object ArtworkFormatAdapter : Adapter<ArtworkFormat> {
  /**
   * A JSON null fails at the !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkFormat =
      ArtworkFormat.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkFormat) {
    // Writes the bare string, and the caller writes any key.
    writer.value(value.rawValue)
  }
}
