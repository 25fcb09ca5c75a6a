/*
 * Serializes one boolean variable of an operation into JSON under a fixed key, using Apollo's
 * built-in boolean adapter so the request body carries the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as PrefetchQuery

object PrefetchAdapters {
    // Writes the operation's variables
    @JvmStatic
    fun writePrefetch(writer: JsonWriter, value: PrefetchQuery, customScalarAdapters: CustomScalarAdapters) {
        // The key must be written before its value, so the caller must already have opened a JSON
        // object on this writer.
        writer.name("prefetch")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.prefetch)
    }
}
