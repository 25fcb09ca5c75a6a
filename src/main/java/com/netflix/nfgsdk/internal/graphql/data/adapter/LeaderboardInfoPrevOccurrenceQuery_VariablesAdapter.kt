package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery

object LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter {
  // Writes the operation's variables.
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    metricCollector: LeaderboardInfoPrevOccurrenceQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // leaderboardName is the only variable, and it goes through the non-null StringAdapter, so it
    // is always written as a string.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, metricCollector.leaderboardName)
  }
}
