/*
 * Converts the subGame fragment between JSON and SubGameInfo objects through Apollo's Adapter
 * interface. SubGameFragmentAdapter handles the single subGame field and delegates that field's
 * body to SubGameAdapter, which handles the two nullable strings universalLinkUri and
 * displaySubtitle. In each adapter, fromJson and toJson only forward to read and write. Those two
 * work on the fields inside an object and leave its braces to the caller, which is why the nested
 * call adds obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SubGameFragmentImpl_ResponseAdapter {
    object SubGameAdapter : Adapter<SubGameInfo.SubGame> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "universalLinkUri", "displaySubtitle"
        )
        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo.SubGame {
          return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubGameInfo.SubGame
        ) {
          write(writer, customScalarAdapters, value)
        }

        /**
         * Both fields start null and stay null when their names are absent from the JSON, and a
         * repeated name overwrites the earlier value. Any selectName result other than 0 or 1 ends
         * the loop.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo.SubGame {
          var universalLinkUri: String? = null
          var displaySubtitle: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> universalLinkUri = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
              1 -> displaySubtitle = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return SubGameInfo.SubGame(
            universalLinkUri,
            displaySubtitle
          )
        }

        /**
         * Writes both names even when their values are null, always universalLinkUri first, so the
         * output has a fixed shape.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubGameInfo.SubGame
        ) {
          writer.name("universalLinkUri")
          NullableStringAdapter.toJson(writer, customScalarAdapters,
              value.universalLinkUri)
          writer.name("displaySubtitle")
          NullableStringAdapter.toJson(writer, customScalarAdapters,
              value.displaySubtitle)
        }
      }

      object SubGameFragmentAdapter : Adapter<SubGameInfo> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "subGame"
        )
        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SubGameInfo {
          return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubGameInfo
        ) {
          write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SubGameInfo {
          var subGame: SubGameInfo.SubGame? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // nullable() lets a JSON null produce a null subGame, and obj() wraps SubGameAdapter
              // so the nested object's braces are read around its fields.
              0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return SubGameInfo(
            subGame
          )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubGameInfo
        ) {
          // The subGame key is written even when the value is null.
          writer.name("subGame")
          SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
              value.subGame)
        }
      }
}
