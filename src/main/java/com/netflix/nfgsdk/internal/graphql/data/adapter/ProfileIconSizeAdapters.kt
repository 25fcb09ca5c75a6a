/*
 * Serializes one variable of an operation into JSON under a fixed key, handing the value's
 * encoding to a type-specific adapter instead of a built-in scalar adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as ProfileIconSizeQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object ProfileIconSizeAdapters {
    // Writes the operation's variables
    @JvmStatic
    fun writeProfileIconSize(writer: JsonWriter, value: ProfileIconSizeQuery, customScalarAdapters: CustomScalarAdapters) {
        // The key goes out before the value, so the writer must already be inside an open JSON
        // object.
        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    }
}
