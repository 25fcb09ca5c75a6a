/*
 * Converts RecommendationReason to and from its raw string in GraphQL JSON, both through the
 * Adapter methods fromJson and toJson and through readValue and writeValue, which repeat the same
 * steps. Reading expects the reader to sit on a string token, and customScalarAdapters is accepted
 * but never consulted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

public object RecommendationReasonAdapter : Adapter<RecommendationReason> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationReason {
    // A null from the reader fails at !! with a NullPointerException, and any string is handed to
    // fromRawValue for mapping.
    val rawValue = reader.nextString()!!
    return RecommendationReason.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationReason,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * Same read path as fromJson, callable directly on the object without going through the Adapter
   * interface.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationReason {
    val rawValue = reader.nextString()!!
    return RecommendationReason.fromRawValue(rawValue)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendationReason,
  ) {
    writer.value(value.rawValue)
  }
}
