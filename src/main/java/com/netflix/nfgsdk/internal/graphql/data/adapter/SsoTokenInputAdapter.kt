/*
 * Writes the single ssoToken field of an SsoTokenInput value as a JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation as SsoTokenInput

/**
 * Writes the fields of an [SsoTokenInput].
 */
object SsoTokenInputAdapter {
    @JvmStatic
    public fun writeSsoToken(writer: JsonWriter, value: SsoTokenInput, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
}
