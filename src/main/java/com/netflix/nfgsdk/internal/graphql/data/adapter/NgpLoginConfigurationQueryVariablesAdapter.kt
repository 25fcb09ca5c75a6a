/*
 * Writes the login configuration query's two string variables, gameId and locale, into a JSON
 * object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import java.io.IOException

object NgpLoginConfigurationQueryVariablesAdapter {
    @JvmStatic
    @Throws(IOException::class)
    fun serializeVariables(writer: JsonWriter, query: NgpLoginConfigurationQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("gameId")
        StringAdapter.toJson(writer, customScalarAdapters, query.gameId)
        // Here locale uses the non-null StringAdapter, unlike the nullable locale in the other
        // variable adapters.
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, query.locale)
    }
}
