package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.ParentalGateResultAdapter

public object LoginTokenVariableSerializer {
  public fun serialize(
    writer: JsonWriter,
    `value`: CreateAutoLoginTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("tokenScope")
    // There is no obj() wrapper, so ParentalGateResultAdapter.toJson alone determines the JSON form
    // of the value written under "tokenScope".
    ParentalGateResultAdapter.toJson(writer, customScalarAdapters, value.tokenScope)
  }
}
