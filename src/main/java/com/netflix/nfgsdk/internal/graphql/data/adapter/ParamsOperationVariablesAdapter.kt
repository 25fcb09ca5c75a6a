/*
 * Writes the in-game config query's single params variable into a JSON object the caller has
 * already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParamInputAdapter
import java.io.IOException

object ParamsOperationVariablesAdapter {
    @JvmStatic
    @Throws(IOException::class)
    fun serializeVariables(writer: JsonWriter, operation: NgpInGameConfigQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("params")
        // The two nullable() calls apply at different levels. The inner one lets each element be
        // null and the outer one lets the whole list be null. For example, both [null, {…}] and
        // null are valid.
        ParamInputAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, operation.params)
    }
}
