package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

/**
 * Writes only the fields; the enclosing braces come from the caller.
 */
public object SubmitGameModerationInput_InputAdapter : Adapter<SubmitGameModerationInput> {

  /**
   * Input objects are only ever sent, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitGameModerationInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitGameModerationInput,
  ) {
    // Each field is checked on its own: Absent omits its key, Present(null) writes null. Keys
    // appear in the order of these checks.
    if (value.gameId is Optional.Present) {
      writer.name("gameId")

      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameId)
    }
    if (value.playerProfileId is Optional.Present) {
      writer.name("playerProfileId")

      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.playerProfileId)
    }
    if (value.playerUCID is Optional.Present) {
      writer.name("playerUCID")

      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.playerUCID)
    }
    if (value.gameHandle is Optional.Present) {
      writer.name("gameHandle")

      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameHandle)
    }
    if (value.reason is Optional.Present) {
      writer.name("reason")

      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason)
    }
    // Both flags are nullable Booleans, so Present(null) is sent as null, not false.
    if (value.isInappropriateBehavior is Optional.Present) {
      writer.name("isInappropriateBehavior")

      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isInappropriateBehavior)
    }
    if (value.isInappropriateGameHandle is Optional.Present) {
      writer.name("isInappropriateGameHandle")

      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isInappropriateGameHandle)
    }
    // No obj() here, so InteractionType_ResponseAdapter writes the whole value itself with no extra braces
    // added.
    if (value.interactionType is Optional.Present) {
      writer.name("interactionType")

      InteractionType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.interactionType)
    }
  }
}
