/*
 * Writes the variables of the signup-returning-account-continue mutation as JSON: a required
 * flowKey string, then a locale string that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation as FlowOperation

object FlowLocaleAdapter {

    @JvmStatic
    fun JsonWriter.write(flowLocale: FlowOperation, adapters: CustomScalarAdapters) {
        name("flowKey")
        StringAdapter.toJson(this, adapters, flowLocale.flowKey)

        name("locale")
        NullableStringAdapter.toJson(this, adapters, flowLocale.locale)
    }
}
