/*
 * fromJson maps the next JSON string through fromRawValue, and toJson writes the value property,
 * so both reading and writing use the one string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthNodeType

/**
 * Reads and writes the GrowthNodeType enum as its raw string.
 */
object NodeTypeAdapter : Adapter<GrowthNodeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthNodeType =
      GrowthNodeType.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthNodeType) {
    // The value property is what gets sent, as a bare string.
    writer.value(value.value)
  }
}
