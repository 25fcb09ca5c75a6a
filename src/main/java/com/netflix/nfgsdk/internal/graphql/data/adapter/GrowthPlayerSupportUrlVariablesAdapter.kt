/*
 * Writes the growth player support URL mutation's variables, contextInput and then input, as name
 * and value pairs into a JSON object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ContextInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GrowthPlayerSupportUrlInputAdapter

object GrowthPlayerSupportUrlVariablesAdapter {
  fun write(
    writer: JsonWriter,
    `value`: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // contextInput goes through nullable(), so a null value is still written, as "contextInput":
    // null, rather than being left out.
    writer.name("contextInput")
    ContextInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextInput)

    writer.name("input")
    GrowthPlayerSupportUrlInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
