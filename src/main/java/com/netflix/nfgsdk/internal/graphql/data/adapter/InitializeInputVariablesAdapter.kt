package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.InitializeInput
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.InputAdapter

public object InitializeInputVariablesAdapter {
  @JvmStatic
  public fun `writeInput`(
    writer: JsonWriter,
    `value`: InitializeInput,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // obj() writes the value as a nested JSON object under "input"; it is unbuffered because
    // writing never rewinds.
    InputAdapter.obj().toJson(writer, customScalarAdapters, value.`input`)
  }
}
