/*
 * Serializes the one leaderboardName variable of a LeaderboardCurrentPlayerEntryQuery as a
 * name/value pair on an Apollo JsonWriter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery

/**
 * Writes the operation variables taken from a LeaderboardCurrentPlayerEntryQuery.
 */
object LeaderboardCurrentPlayerEntryQuery_VariablesAdapter {
  @JvmStatic
  fun writeLeaderboardName(
    writer: JsonWriter,
    leaderboard: LeaderboardCurrentPlayerEntryQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Only the name and its string value are written, so the caller must already have opened the
    // enclosing JSON object and must close it.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboard.leaderboardName)
  }
}
