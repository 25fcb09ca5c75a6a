/*
 * Writes the signup navigate-back mutation's variables as name/value pairs into a JSON object the
 * caller has already opened. flowKey is required, while locale may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation as FlowRequest
import java.io.IOException

object FlowRequestVariablesAdapter {
    @JvmStatic
    @Throws(IOException::class)
    fun serializeVariables(writer: JsonWriter, request: FlowRequest, customScalarAdapters: CustomScalarAdapters) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, request.flowKey)
        // A null locale is written as JSON null rather than left out.
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, request.locale)
    }
}
