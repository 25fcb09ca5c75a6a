/*
 * Reads and writes GameReleaseStatus as a bare JSON string: fromJson passes the string to
 * fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus

object NGP_ReleaseStatus_ResponseAdapter : Adapter<GameReleaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameReleaseStatus {
    // nextString() must return non-null; a JSON null throws at the !! before fromRawValue runs.
    val rawValue = reader.nextString()!!
    return GameReleaseStatus.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameReleaseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
