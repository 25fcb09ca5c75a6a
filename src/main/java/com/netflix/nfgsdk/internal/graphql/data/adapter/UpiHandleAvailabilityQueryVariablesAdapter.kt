package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.UpiHandleAvailabilityQuery

public object UpiHandleAvailabilityQueryVariablesAdapter {
  public fun write(
    writer: JsonWriter,
    `value`: UpiHandleAvailabilityQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
