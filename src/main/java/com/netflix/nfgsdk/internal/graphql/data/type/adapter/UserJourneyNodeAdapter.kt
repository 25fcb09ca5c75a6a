/*
 * Handles an input type with nothing to send: serialization writes no tokens and deserialization
 * is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthUserJourneyNodeInput

/**
 * Writes GrowthUserJourneyNodeInput, which has no fields; obj() at the call site adds the braces.
 */
object UserJourneyNodeAdapter : Adapter<GrowthUserJourneyNodeInput> {
  /**
   * throw has type Nothing, so it fits the declared return type as an expression body.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthUserJourneyNodeInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Wrapped by obj(), the value goes out as an empty object {}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthUserJourneyNodeInput) {
  }
}
