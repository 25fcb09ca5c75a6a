/*
 * Converts GameDetailsPageType to and from a JSON string, reading through fromRawValue and writing
 * rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsPageType

object DetailsPageTypeAdapter : Adapter<GameDetailsPageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetailsPageType {
    // A JSON null fails the !! with NullPointerException.
    val rawValue = reader.nextString()!!
    return GameDetailsPageType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameDetailsPageType,
  ) {
    // Writes rawValue as a bare string, which fromRawValue must accept for a round trip.
    writer.value(value.rawValue)
  }
}
