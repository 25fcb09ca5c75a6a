/*
 * Converts GrowthAction through fromRawValue and rawValue. ContextInputAdapter uses it for
 * growthAction without obj(), because the value is a bare string rather than an object's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthAction

/**
 * Reads and writes the GrowthAction enum as its raw string.
 */
object GrowthActionAdapter : Adapter<GrowthAction> {
  /**
   * A JSON null fails the !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthAction =
      GrowthAction.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthAction) {
    writer.value(value.rawValue)
  }
}
