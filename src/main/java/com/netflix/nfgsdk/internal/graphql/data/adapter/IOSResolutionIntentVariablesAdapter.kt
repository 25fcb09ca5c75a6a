package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.IOSResolutionIntent
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

object IOSResolutionIntentVariablesAdapter {
  fun writeInput(
    writer: JsonWriter,
    intent: IOSResolutionIntent,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Each list element is written as a JSON object under "input". Writing needs no buffering, and
    // an empty list is written as [].
    writer.name("input")
    RequestTypeAdapters.ResolutionIntentInputAdapter.obj()
        .list().toJson(writer, customScalarAdapters, intent.input)
  }
}
