/*
 * Converts the GamePlayerList enum to and from its GraphQL string form: fromJson reads one JSON
 * string and maps it through fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayerList

object GamePlayerListAdapter : Adapter<GamePlayerList> {
  /**
   * A null from nextString throws NullPointerException at the !!, so a JSON null never reaches
   * fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GamePlayerList = GamePlayerList.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GamePlayerList
  ) {
    // rawValue is the same string that fromJson passes to fromRawValue, so the two directions
    // match.
    writer.value(value.rawValue)
  }
}
