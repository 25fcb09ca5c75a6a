/*
 * Writes the eight variables of a RegisterPushConsentMutation as name/value pairs into a
 * JsonWriter whose enclosing object the caller has already opened. Every field goes through a
 * non-null adapter: the push device token and the two version strings first, then five boolean
 * flags, always in this fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation

object PushRegistrationOperationVariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        value: RegisterPushConsentMutation,
        adapters: CustomScalarAdapters
    ) {
        writer.name("pushDeviceToken")
        StringAdapter.toJson(writer, adapters, value.pushDeviceToken)
        writer.name("appVersion")
        StringAdapter.toJson(writer, adapters, value.appVersion)
        writer.name("sdkVersion")
        StringAdapter.toJson(writer, adapters, value.sdkVersion)
        // The five flags go through BooleanAdapter, so each is written as a JSON true or false and
        // none can be null.
        writer.name("isEasyModeEnabled")
        BooleanAdapter.toJson(writer, adapters, value.isEasyModeEnabled)
        writer.name("isAlertEnabled")
        BooleanAdapter.toJson(writer, adapters, value.isAlertEnabled)
        writer.name("isBadgeEnabled")
        BooleanAdapter.toJson(writer, adapters, value.isBadgeEnabled)
        writer.name("isSoundEnabled")
        BooleanAdapter.toJson(writer, adapters, value.isSoundEnabled)
        writer.name("isVibrateEnabled")
        BooleanAdapter.toJson(writer, adapters, value.isVibrateEnabled)
    }
}
