/*
 * Maps FinishStatus to and from a plain JSON string for Apollo, parsing through fromRawValue and
 * writing the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FinishStatus

object OnFinishedAdapter : Adapter<FinishStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FinishStatus = FinishStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FinishStatus
  ) {
    writer.value(value.rawValue)
  }
}
