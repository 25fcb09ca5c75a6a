package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParamsInputAdapter

/**
 * Writes the one variable of NgpSdkConfig: `$params: NGPSdkConfigParams`, nullable in the document,
 * so a null params is sent as JSON null.
 */
object NgpSdkConfigQueryVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, query: NgpSdkConfigQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("params")
    // Because of nullable(), a null params is written as "params": null; otherwise it goes out as
    // a nested object.
    ParamsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, query.params)
  }
}
