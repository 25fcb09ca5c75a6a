/*
 * Converts the GameBillboard fragment to and from JSON through Apollo adapters, one for each
 * nested type. GameBillboardAdapter reads gameId itself and passes each nested object to its own
 * adapter. Each nested adapter is wrapped by obj(), which handles the object's braces, and by
 * nullable(), so a JSON null becomes a Kotlin null. PromoVideoAdapter in turn passes its video to
 * VideoAdapter. Reading matches fields by name, so input order does not matter, while writing
 * always emits every key in one fixed order. Only gameId and the video's __typename and videoId
 * are required, and a missing one makes missingField throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GameBillboardAdapters {
  object VideoAdapter : Adapter<GameBillboard.Video> {
    /**
     * Each index in this list is a branch number in the when of fromJson, so reordering the list
     * means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameBillboard.Video {
      var typename: String? = null
      var videoId: Int? = null
      // Each pass stores whatever selectName matched and stops on any other result; a key that
      // appears twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent __typename or videoId makes missingField throw instead of building a partial
      // Video.
      return GameBillboard.Video(
        typename ?: missingField(reader, "__typename"),
        videoId ?: missingField(reader, "videoId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameBillboard.Video,
    ) {
      // Writes only the two name/value pairs; the enclosing obj() wrapper supplies the braces.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    }
  }

  object PromoVideoAdapter : Adapter<GameBillboard.PromoVideo> {
    private val RESPONSE_NAMES: List<String> = listOf("video")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameBillboard.PromoVideo {
      // video stays null both when the key is absent and when its value is JSON null.
      var video: GameBillboard.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameBillboard.PromoVideo(video)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameBillboard.PromoVideo,
    ) {
      // The key is always written, so a null video comes out as a JSON null value rather than a
      // missing key.
      writer.name("video")
      VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object HeroImageAssetAdapter : Adapter<GameBillboard.HeroImageAsset> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "key")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameBillboard.HeroImageAsset {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both url and key are optional, so an empty object reads as HeroImageAsset(null, null)
          // and nothing here throws.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameBillboard.HeroImageAsset(url, key)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameBillboard.HeroImageAsset,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  /**
   * Same shape and handling as HeroImageAssetAdapter, but it produces the landscape type.
   */
  object LandscapeHeroImageAssetAdapter : Adapter<GameBillboard.LandscapeHeroImageAsset> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "key")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameBillboard.LandscapeHeroImageAsset {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameBillboard.LandscapeHeroImageAsset(url, key)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameBillboard.LandscapeHeroImageAsset,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  object GameBillboardAdapter : Adapter<GameBillboard> {
    /**
     * The indices 0 to 3 of these names are the when branches in read.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("gameId", "promoVideo", "heroImageAsset", "landscapeHeroImageAsset")
    const val VERSION = 8

    /**
     * fromJson and toJson forward to read and write, which are public, so code that has already
     * opened the object can call them directly.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameBillboard = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameBillboard,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Only gameId is required; the three nested objects stay null when absent. For
     * {"heroImageAsset":null,"gameId":7} the result is GameBillboard(7, null, null, null).
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard {
      var gameId: Int? = null
      var promoVideo: GameBillboard.PromoVideo? = null
      var heroImageAsset: GameBillboard.HeroImageAsset? = null
      var landscapeHeroImageAsset: GameBillboard.LandscapeHeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> promoVideo = PromoVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> landscapeHeroImageAsset = LandscapeHeroImageAssetAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GameBillboard(
        gameId ?: missingField(reader, "gameId"),
        promoVideo,
        heroImageAsset,
        landscapeHeroImageAsset
      )
    }

    /**
     * Writes only the name/value pairs; the caller opens and closes the Game object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameBillboard,
    ) {
      // Keys are written in RESPONSE_NAMES order whatever order they were read in, and null nested
      // objects are written as JSON null.
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("promoVideo")
      PromoVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
      writer.name("landscapeHeroImageAsset")
      LandscapeHeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.landscapeHeroImageAsset)
    }
  }
}
