/*
 * Maps the MembershipStatus enum to and from the raw string the GraphQL schema uses for it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

object MembershipStatusAdapter: Adapter<MembershipStatus> {
  /**
   * Reads the next token as a string; the !! turns a JSON null into a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MembershipStatus = MembershipStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MembershipStatus,
  ) {
    writer.value(value.rawValue)
  }
}
