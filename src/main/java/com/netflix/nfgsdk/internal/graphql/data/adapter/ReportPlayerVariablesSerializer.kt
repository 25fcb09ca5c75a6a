package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.b.PlayerStatusAdapter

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
    writer.name("input")
    PlayerStatusAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
