package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object FragmentAdapters {

  object StandingAdapter : Adapter<Standing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Standing {
      var position: Int? = null
      var rank: Int? = null
      var statValueAsInt: Int? = null
      var player: Standing.Player? = null
      // selectName gives the index of the next name in RESPONSE_NAMES. Any other result, including
      // the end of the object, leaves the loop.
      loop@  while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object so that PlayerAdapter can rewind it and read it a
          // second time.
          3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so an object lacking any of the four fields fails here instead of
      // producing a Standing.
      if (position == null) {
        missingField(reader, "position")
      }
      if (rank == null) {
        missingField(reader, "rank")
      }
      if (statValueAsInt == null) {
        missingField(reader, "statValueAsInt")
      }
      if (player == null) {
        missingField(reader, "player")
      }
      return Standing(position = position, rank = rank, statValueAsInt = statValueAsInt, player = player)
    }

    /**
     * Writes the same names that fromJson reads, so the output can be parsed back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Standing) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("statValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValueAsInt)
      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }

    /**
     * The position of each name is the index the when branches expect, so reordering this list
     * without the branches mixes up the fields.
     */
    private val RESPONSE_NAMES = listOf<String>("position", "rank", "statValueAsInt", "player")
  }

  object PlayerAdapter : Adapter<Standing.Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Standing.Player {
      var __typename: String? = null
      loop@  while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields.
      reader.rewind()
      // This second pass starts again at the beginning of the object, after __typename was taken
      // in the first pass.
      val PlayerVideo = DefaultRetryPolicy.PlayerVideoAdapter.read(reader, customScalarAdapters)
      // Checked only after both passes, so a missing __typename is reported after the fragment
      // read.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return Standing.Player(__typename = __typename, PlayerVideo = PlayerVideo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Standing.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, matching the
      // two-pass read.
      DefaultRetryPolicy.PlayerVideoAdapter.write(writer, customScalarAdapters, value.PlayerVideo)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
  }
}
