package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.StoreInfoAdapter

object NgpAccountUpgradeMutationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    accountUpgradeMutation: NgpAccountUpgradeMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Fields are written into a variables object that the caller opens and closes.
    writer.name("options")
    StoreInfoAdapter.obj(false).toJson(writer, customScalarAdapters,
        accountUpgradeMutation.options)
    // An unset locale is written as JSON null rather than left out.
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        accountUpgradeMutation.locale)
  }
}
