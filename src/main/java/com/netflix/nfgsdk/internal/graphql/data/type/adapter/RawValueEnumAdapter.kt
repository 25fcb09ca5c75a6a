/*
 * Converts RawValueEnum to and from its JSON string form, using the enum's rawValue on write and
 * the companion's fromRawValue on read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RawValueEnum

object RawValueEnumAdapter : Adapter<RawValueEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RawValueEnum {
    // The !! throws NullPointerException if the reader yields null here.
    val rawValue = reader.nextString()!!
    return RawValueEnum.Companion.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RawValueEnum
  ) {
    // Writes a bare string value, so the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
