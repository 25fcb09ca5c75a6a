/*
 * Converts the ExclusiveAction enum to and from its raw GraphQL string, in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveAction

object CancelExclusiveActionAdapter: Adapter<ExclusiveAction> {
  /**
   * The !! makes a JSON null fail here with a NullPointerException instead of yielding an enum
   * value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveAction = ExclusiveAction.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExclusiveAction,
  ) {
    writer.value(value.rawValue)
  }
}
