package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SubmitGameModerationInput_InputAdapter

/**
 * Writes the $input variable (SubmitGameModerationInput) of NgpFriendshipReportPlayer.
 */
object ReportPlayerVariablesSerializer {
  @JvmStatic
  fun serialize(
    writer: JsonWriter,
    `value`: ReportPlayerMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // name() only writes a key, so this must be called inside an already open JSON object;
    // "input" is the only variable written.
    writer.name("input")
    SubmitGameModerationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
