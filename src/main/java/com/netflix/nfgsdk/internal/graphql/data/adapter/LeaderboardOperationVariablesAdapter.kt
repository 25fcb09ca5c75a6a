/*
 * Writes the leaderboard query's variables: leaderboardName as a string, then maxEntries as an
 * integer. Only names and values are written, with no beginObject or endObject, so the caller must
 * already have an object open on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery

object LeaderboardOperationVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: LeaderboardTopEntriesPrevOccurrenceQuery,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, adapters, value.leaderboardName)

    writer.name("maxEntries")
    IntAdapter.toJson(writer, adapters, value.maxEntries)
  }
}
