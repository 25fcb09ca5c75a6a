/*
 * Writes the single input variable of the privacy-setting update mutation into the JSON object
 * that is already open.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPPlayerPrivacy_UpdatePrivacySettingInput_InputAdapter

/**
 * Writes the variables of [NpgPrivacySettingUpdateMutation].
 */
object NpgPrivacySettingUpdateMutation_VariablesAdapter {
    @JvmStatic
    fun write(
        writer: JsonWriter,
        collector: NpgPrivacySettingUpdateMutation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("input")
        // obj() wraps the generated input-type adapter, so the input value is written as a nested
        // JSON object under the "input" name.
        NGPPlayerPrivacy_UpdatePrivacySettingInput_InputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            collector.input
        )
    }
}
