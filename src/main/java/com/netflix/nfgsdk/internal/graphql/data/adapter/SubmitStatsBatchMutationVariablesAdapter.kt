package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.StatsInputAdapter

public object SubmitStatsBatchMutationVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SubmitStatsBatchMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("statsArray")
    // Each element is written as a nested object; with no nullable() wrapper, the list itself must
    // be non-null.
    StatsInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
  }
}
