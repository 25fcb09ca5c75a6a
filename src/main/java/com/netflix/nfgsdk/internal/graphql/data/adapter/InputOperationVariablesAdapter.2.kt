package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

object InputOperationVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: InputOperation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    RequestTypeAdapters.OperationInputAdapter.obj().toJson(writer, adapters, value.input)
  }
}
