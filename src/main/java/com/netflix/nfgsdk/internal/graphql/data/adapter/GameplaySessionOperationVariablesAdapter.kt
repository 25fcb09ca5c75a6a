/*
 * Writes the three variables of an NgpCheckAccessMutation as name/value pairs into a JsonWriter
 * whose enclosing object the caller has already opened. Each goes through NullableStringAdapter,
 * so a null field is written as JSON null rather than left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation

object GameplaySessionOperationVariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        value: NgpCheckAccessMutation,
        adapters: CustomScalarAdapters
    ) {
        writer.name("ngpToken")
        NullableStringAdapter.toJson(writer, adapters, value.ngpToken)
        writer.name("gamerAccessToken")
        NullableStringAdapter.toJson(writer, adapters, value.gamerAccessToken)
        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, adapters, value.gameplaySessionId)
    }
}
