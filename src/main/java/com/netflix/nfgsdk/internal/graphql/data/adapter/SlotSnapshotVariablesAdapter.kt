/*
 * Writes the delete-slot mutation's variables, slotName and then snapShotId, into a JSON object
 * the caller opens. slotName must be non-null, while a null snapShotId is written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object SlotSnapshotVariablesAdapter {
  fun write(
    writer: JsonWriter,
    `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)

    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
