package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LinkContextQuery

object LinkContextVariablesSerializer {

  @JvmStatic
  fun serialize(writer: JsonWriter, value: LinkContextQuery, customScalarAdapters: CustomScalarAdapters) {
    // Writes only a name and value, so the caller must already have begun an object.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
