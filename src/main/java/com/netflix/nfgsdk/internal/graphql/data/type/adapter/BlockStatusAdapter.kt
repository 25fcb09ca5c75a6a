/*
 * Maps the BlockStatus enum to and from a bare JSON string through fromRawValue and rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus

object BlockStatusAdapter : Adapter<BlockStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockStatus {
    // A JSON null fails here with NullPointerException.
    val rawValue = reader.nextString()!!
    return BlockStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockStatus,
  ) {
    // Writes only the value, and the caller supplies any key.
    writer.value(value.rawValue)
  }
}
