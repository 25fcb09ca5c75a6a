package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputInputAdapter

/**
 * Writes the variables of InputOperation.
 */
object InputVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: InputOperation,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes only the name/value pair, so the caller must already have the variables object open;
    // input goes out as a nested object.
    writer.name("input")
    InputInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
