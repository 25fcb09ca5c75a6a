package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BatchInputItemInputAdapter

object BatchInputVariablesAdapter {
  fun write(
    writer: JsonWriter,
    `value`: com.netflix.nfgsdk.internal.graphql.data.BatchInputOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // input is written as a JSON array, with each element serialised by
    // BatchInputItemInputAdapter. An empty list gives [].
    BatchInputItemInputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.input)
  }
}
