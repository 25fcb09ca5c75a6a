package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UnhandledError
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

object UnhandledErrorVariablesAdapter {
  fun writeInput(
    writer: JsonWriter,
    unhandledError: UnhandledError,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Each list element is written as a JSON object under "input". An empty list is written as []
    // rather than being omitted.
    writer.name("input")
    RequestTypeAdapters.UnhandledErrorInputAdapter.obj()
        .list().toJson(writer, customScalarAdapters, unhandledError.input)
  }
}
