/*
 * Converts the JSON for a game summary to a GameSummary and back. CoreStatsAdapter reads the
 * object's own fields in one pass, then rewinds the same reader twice so two fragment adapters can
 * each read the whole object again. The required fields are checked only after all three reads.
 * DisplayNameAdapter reads and writes each entry of the tags list. On output the own fields are
 * written first, then the two fragment adapters add their fields to the same open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CoreStats {
  object CoreStatsAdapter : Adapter<GameSummary> {
    /**
     * The position of each name is the index selectName returns and the when branches below match
     * on, so reordering this list changes which variable each field lands in.
     */
    private val fieldNames: List<kotlin.String> = listOf(
      "__typename", 
      "gameId", 
      "unifiedEntityId", 
      "title", 
      "tags"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameSummary {
      var __typename: kotlin.String? = null
      var gameId: kotlin.Int? = null
      var unifiedEntityId: kotlin.String? = null
      var title: kotlin.String? = null
      var tags: List<GameSummary.Tag?>? = null
      var gameEntityFields: GameContentAdvisory? = null
      var gameEntityExtraFields: SubGameInfo? = null
      // The loop ends at the first selectName result outside 0..4.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // title may be absent or null without error, unlike the three fields checked below.
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null; each non-null element is read as an object
          // by DisplayNameAdapter.
          4 -> tags = DisplayNameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment spreads are read again from the start of the object
      reader.rewind()
      // Without the rewind above, this adapter would start after the fields already consumed by
      // the loop.
      gameEntityFields = GameEntityFieldsAdapters.GameEntityFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      gameEntityExtraFields = SubGameFragmentImpl_ResponseAdapter.SubGameFragmentAdapter.fromJson(reader, customScalarAdapters)
      // Only __typename, gameId and unifiedEntityId are required; missingField reports the absent
      // one, while title, tags and both fragments may stay null.
      if (__typename == null) missingField(reader, "__typename")
      if (gameId == null) missingField(reader, "gameId")
      if (unifiedEntityId == null) missingField(reader, "unifiedEntityId")
      // The two fragment results are stored under different names: gameEntityFields becomes
      // gameContentAdvisory and gameEntityExtraFields becomes subGameInfo.
      return GameSummary(
          __typename = __typename,
          gameId = gameId,
          unifiedEntityId = unifiedEntityId,
          title = title,
          tags = tags,
          gameContentAdvisory = gameEntityFields,
          subGameInfo = gameEntityExtraFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GameSummary) {
      // No beginObject is written here, so the caller must already have opened the object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      DisplayNameAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      // Both fragment adapters write into the object opened by the caller, after the fields above.
      GameEntityFieldsAdapters.GameEntityFieldsAdapter.toJson(writer, customScalarAdapters, value.gameContentAdvisory)
      SubGameFragmentImpl_ResponseAdapter.SubGameFragmentAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }

  object DisplayNameAdapter : Adapter<GameSummary.Tag> {
    private val fieldNames: List<kotlin.String> = listOf("displayName")

    /**
     * If displayName never appears it stays null; if it repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameSummary.Tag {
      var displayName: kotlin.String? = null
      while (reader.selectName(fieldNames) == 0) {
        displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return GameSummary.Tag(
          displayName = displayName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GameSummary.Tag) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
