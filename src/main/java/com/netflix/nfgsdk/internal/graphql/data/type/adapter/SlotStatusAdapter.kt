/*
 * Converts SlotStatus enum values to and from their raw GraphQL string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SlotStatus

object SlotStatusAdapter: Adapter<SlotStatus> {
  /**
   * A JSON null throws at the !! before fromRawValue is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotStatus = SlotStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SlotStatus,
  ) {
    // Writes rawValue as a JSON string, the same form fromJson consumes.
    writer.value(value.rawValue)
  }
}
