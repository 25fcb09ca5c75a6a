/*
 * Serializes one metadata entry as two named fields, key then value, into an object whose braces
 * the caller writes; reading is unsupported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlMetadata

/**
 * Writes one GrowthPlayerSupportUrlMetadata entry (a metadata key and its value) of
 * GrowthPlayerSupportUrlInput.metadata.
 */
object MetadataAdapter : Adapter<GrowthPlayerSupportUrlMetadata> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlMetadata {
    // Input types are only written, so any attempt to parse one throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GrowthPlayerSupportUrlMetadata,
  ) {
    writer.name("key")
    // The key is written as the raw string held in its value property.
    writer.value(value.key.value)
    writer.name("value")
    // StringAdapter takes a non-null String, so the value is always written as a string.
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
