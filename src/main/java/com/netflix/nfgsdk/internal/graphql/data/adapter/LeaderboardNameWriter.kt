/*
 * Writes the leaderboardName field of a LeaderboardInfoQuery as a name and string value into an
 * already open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery

internal object LeaderboardNameWriter {
  @JvmStatic
  fun write(writer: JsonWriter, value: LeaderboardInfoQuery, adapters: CustomScalarAdapters) {
    // The name must be written before its value.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, adapters, value.leaderboardName)
  }
}
