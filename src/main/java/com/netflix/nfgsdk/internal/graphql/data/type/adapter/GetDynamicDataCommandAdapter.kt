/*
 * Maps the GetDynamicDataCommand enum to and from its raw JSON string, so a value written by
 * toJson reads back through fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GetDynamicDataCommand

internal object GetDynamicDataCommandAdapter : Adapter<GetDynamicDataCommand> {
  /**
   * A JSON null makes nextString return null, and the !! then throws before fromRawValue runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDynamicDataCommand = GetDynamicDataCommand.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetDynamicDataCommand) {
    writer.value(value.rawValue)
  }
}
