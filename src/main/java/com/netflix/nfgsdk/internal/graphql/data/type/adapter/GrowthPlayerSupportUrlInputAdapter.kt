/*
 * Writes a support URL request input as JSON fields: a required game id, then optional version
 * strings, then a list of metadata objects written by a delegate adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput

object GrowthPlayerSupportUrlInputAdapter : Adapter<GrowthPlayerSupportUrlInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlInput) {
        // gameId has no Optional check, so it is written on every call and always comes first in
        // the output.
        writer.name("gameId")
        IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            // NullableStringAdapter writes a JSON string, or null when the Present value holds
            // null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
        }
        if (value.sdkVersion is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion)
        }
        if (value.metadata is Optional.Present) {
            writer.name("metadata")
            // obj() wraps each list element in its own braces, and the list itself may be null
            // while its elements may not; for example, Present(listOf(a, b)) gives "metadata":
            // [{...}, {...}].
            MetadataAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.metadata)
        }
    }
}
