/*
 * Writes the pushDeviceToken variable of a RevokePushConsentMutation as a JSON field: first the
 * name, then the value through the non-null StringAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import java.io.IOException

object PushDeviceTokenWriter {

    @JvmStatic
    @Throws(IOException::class)
    fun writePushDeviceToken(writer: JsonWriter, data: RevokePushConsentMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("pushDeviceToken")
        StringAdapter.toJson(writer, customScalarAdapters, data.pushDeviceToken)
    }
}
