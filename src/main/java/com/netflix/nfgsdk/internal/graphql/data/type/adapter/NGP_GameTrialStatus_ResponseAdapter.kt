/*
 * Converts NGP_GameTrialStatus values to and from their raw GraphQL strings, both when reading
 * responses and when writing variables.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

object NGP_GameTrialStatus_ResponseAdapter: Adapter<NGP_GameTrialStatus> {
  /**
   * A null status in the JSON fails at the !! before reaching fromRawValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGP_GameTrialStatus = NGP_GameTrialStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGP_GameTrialStatus,
  ) {
    writer.value(value.rawValue)
  }
}
