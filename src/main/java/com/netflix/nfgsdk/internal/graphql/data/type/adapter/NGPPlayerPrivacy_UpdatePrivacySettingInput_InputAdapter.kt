/*
 * Serializes a privacy-setting update into request JSON as two required keys, setting then scope,
 * and refuses to parse the type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput

internal object NGPPlayerPrivacy_UpdatePrivacySettingInput_InputAdapter : Adapter<NGPPlayerPrivacy_UpdatePrivacySettingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayerPrivacy_UpdatePrivacySettingInput {
    // Input types appear only in requests, so parsing one is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NGPPlayerPrivacy_UpdatePrivacySettingInput) {
    // Neither field is Optional, so both keys are written on every call, with the setting string
    // going through StringAdapter.
    writer.name("setting")
    StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    writer.name("scope")
    // The scope enum is written as its raw string value.
    writer.value(value.scope.value)
  }
}
