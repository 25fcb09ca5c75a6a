package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.UpiHandleAvailabilityQuery

public object UpiHandleAvailabilityQueryVariablesAdapter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: UpiHandleAvailabilityQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Assumes the caller has already opened the variables object; handle is written as a non-null
    // string.
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
