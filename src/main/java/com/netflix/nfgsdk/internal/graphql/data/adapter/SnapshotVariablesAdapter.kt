package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Snapshot

/**
 * Writes the operation variables taken from a Snapshot.
 */
object SnapshotVariablesAdapter {
  @JvmStatic
  fun writeLeaderboardName(jsonWriter: JsonWriter, value: Snapshot, customScalarAdapters: CustomScalarAdapters) {
    jsonWriter.name("leaderboardName")
    StringAdapter.toJson(jsonWriter, customScalarAdapters, value.leaderboardName)
  }
}
