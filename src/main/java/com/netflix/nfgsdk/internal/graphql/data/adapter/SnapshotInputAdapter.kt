/*
 * Writes the save-slot mutation's four variables as named values into a JSON object that the
 * caller must already have open, since the method begins none itself. slotName and base64Data are
 * written as non-null strings, with base64Data passed on unchanged. snapShotId and crc may be null
 * and are then written as JSON null rather than left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation

/**
 * Writes the variables of a [SaveSlotMutation].
 */
object SnapshotInputAdapter {
    @JvmStatic
    fun writeSnapshot(writer: JsonWriter, value: SaveSlotMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotName)

        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)

        writer.name("base64Data")
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)

        writer.name("crc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
    }
}
