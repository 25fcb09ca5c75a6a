package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TokenScopeQuery
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

object TokenScopeQueryVariablesAdapter {
  fun writeTokenScope(
    writer: JsonWriter,
    query: TokenScopeQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("tokenScope")
    // There is no obj() wrapper, so TokenScopeAdapter.write alone determines the JSON form of the
    // value written under "tokenScope".
    RequestTypeAdapters.TokenScopeAdapter.write(writer, customScalarAdapters, query.tokenScope)
  }
}
