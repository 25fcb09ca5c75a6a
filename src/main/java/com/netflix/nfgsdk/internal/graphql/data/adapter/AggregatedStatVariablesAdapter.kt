/*
 * Writes the aggregatedStatName variable of a GetAggregatedStatValueQuery into an open JSON object
 * as a named string field, using Apollo's string adapter.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.GetAggregatedStatValueQuery

public object AggregatedStatVariablesAdapter {
  @JvmStatic
  public fun `writeAggregatedStatName`(
    writer: JsonWriter,
    `value`: GetAggregatedStatValueQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The field name has to be written before its value so that the writer pairs them inside the
    // object.
    writer.name("aggregatedStatName")
    StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
  }
}
