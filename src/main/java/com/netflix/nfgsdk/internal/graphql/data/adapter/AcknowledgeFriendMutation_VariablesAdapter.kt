package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SetRequestAdapter

object AcknowledgeFriendMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: AcknowledgeFriendMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // input is written as a JSON array, with each element serialised by
    // SetRequestAdapter. An empty list gives [].
    SetRequestAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
