package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery

/**
 * Writes the NgpProgressReadSlot variables into an object the caller has already opened.
 */
object ProgressReadSlotVariables {
  fun write(
    writer: JsonWriter,
    `value`: ProgressReadSlotQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
  }
}
