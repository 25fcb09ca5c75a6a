/*
 * Converts the GameTrailer fragment between JSON and its nested classes. GameTrailerAdapter reads
 * gameId and recommendedTrailer, RecommendedTrailerAdapter reads video, and VideoAdapter reads the
 * video fields plus artwork through ArtworkAdapter. VideoAdapter first reads the fields it lists.
 * Then, if __typename is one of VIEWABLE_TYPES, it rewinds the same object and reads runtimeSec
 * through OnViewableAdapter. That rewind needs a buffered object, so RecommendedTrailerAdapter
 * wraps VideoAdapter with obj(true). The required fields are gameId, __typename and videoId, and a
 * missing one makes missingField throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object GameTrailerAdapters {
  /**
   * The video types that carry a runtime, i.e. the concrete types of the `... on Viewable` part.
   */
  val VIEWABLE_TYPES: Array<String> = arrayOf("Episode", "Movie", "Supplemental")

  /**
   * Reads only runtimeSec from the video object during the second pass; the other keys were
   * already taken by VideoAdapter's first pass.
   */
  object OnViewableAdapter : Adapter<GameTrailer.OnViewable> {
    private val RESPONSE_NAMES: List<String> = listOf("runtimeSec")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameTrailer.OnViewable {
      var runtimeSec: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.OnViewable(runtimeSec)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameTrailer.OnViewable,
    ) {
      // Emits a bare name/value pair into the video object that VideoAdapter is writing, not a
      // nested object.
      writer.name("runtimeSec")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
    }
  }

  object ArtworkAdapter : Adapter<GameTrailer.Artwork> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "key")
    const val VERSION = 8

    /**
     * Both url and key are optional, so an empty artwork object reads as Artwork(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameTrailer.Artwork {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.Artwork(url, key)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameTrailer.Artwork,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  /**
   * Rewinds for the Viewable part, so it must be reached through obj(true), which buffers the
   * object.
   */
  object VideoAdapter : Adapter<GameTrailer.Video> {
    /**
     * runtimeSec is not listed here, so the first pass does not store it; it comes only from the
     * second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId", "artwork")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameTrailer.Video {
      var __typename: String? = null
      var videoId: Int? = null
      var artwork: GameTrailer.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past this check __typename is non-null and can be passed on
      // as a String.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      // runtimeSec is read from the same object again, and only for the Viewable types.
      var onViewable: GameTrailer.OnViewable? = null
      // This is true when __typename is Episode, Movie or Supplemental. For "Movie" the object is
      // read again, while any other typename leaves onViewable null.
      if (possibleTypes(*VIEWABLE_TYPES).evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // After rewind, OnViewableAdapter scans the same keys again and picks out runtimeSec. For
        // a Viewable type without runtimeSec the result is OnViewable(null), not null.
        reader.rewind()
        onViewable = OnViewableAdapter.fromJson(reader, customScalarAdapters)
      }
      return GameTrailer.Video(
        __typename,
        videoId ?: missingField(reader, "videoId"),
        onViewable,
        artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameTrailer.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      // With onViewable null, no runtimeSec key is written at all; otherwise it goes between
      // videoId and artwork.
      if (value.onViewable != null) {
        OnViewableAdapter.toJson(writer, customScalarAdapters, value.onViewable)
      }
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object RecommendedTrailerAdapter : Adapter<GameTrailer.RecommendedTrailer> {
    private val RESPONSE_NAMES: List<String> = listOf("video")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameTrailer.RecommendedTrailer {
      var video: GameTrailer.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the video object so VideoAdapter can rewind it; a JSON null video
          // still gives null.
          0 -> video = VideoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.RecommendedTrailer(video)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameTrailer.RecommendedTrailer,
    ) {
      writer.name("video")
      // Writing uses the same obj(true) wrapper as reading, and a null video is written as JSON
      // null.
      VideoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object GameTrailerAdapter : Adapter<GameTrailer> {
    private val RESPONSE_NAMES: List<String> = listOf("gameId", "recommendedTrailer")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameTrailer = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameTrailer,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Only gameId is required; recommendedTrailer is null when its key is absent or its value is
     * null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer {
      var gameId: Int? = null
      var recommendedTrailer: GameTrailer.RecommendedTrailer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> recommendedTrailer = RecommendedTrailerAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer(
        gameId ?: missingField(reader, "gameId"),
        recommendedTrailer
      )
    }

    /**
     * Writes only the name/value pairs; the caller opens and closes the Game object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameTrailer,
    ) {
      // Keys go out in the fixed order gameId, recommendedTrailer, whatever order they were read
      // in.
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("recommendedTrailer")
      RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.recommendedTrailer)
    }
  }
}
