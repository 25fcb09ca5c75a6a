package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

/** Fragment Adapters for object serialization/deserialization */
object FragmentAdapters {
  /**
   * Reads and writes the contextual synopsis object. Both fields are optional, so a key absent
   * from the response leaves its value null rather than failing.
   */
  object SynopsisAdapter : Adapter<GameDetails.Synopsis> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.Synopsis {
      var text: String? = null
      var evidenceKey: String? = null

      while (true) {
        // The returned index is the position in RESPONSE_NAMES, so each branch number must match
        // that list's order. Any other result ends the loop. A key seen twice keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.Synopsis(text, evidenceKey)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Synopsis)
        {
      // Only name/value pairs are written here. The enclosing braces come from the obj() wrapper
      // at the call site.
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("evidenceKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }

    private val RESPONSE_NAMES: List<String> = listOf("text", "evidenceKey")
  }

  object NameAdapter : Adapter<GameDetails.Name> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.Name {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.Name(name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Name)
        {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES: List<String> = listOf("name")
  }

  object PlayerInfoAdapter : Adapter<GameDetails.PlayerInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.PlayerInfo {
      var modes: List<String>? = null
      var maximumPlayers: Int? = null
      var minimumPlayers: Int? = null
      var requiresConnectivity: String? = null
      var hasControllerSupport: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but StringAdapter does not accept null elements inside
          // it.
          0 ->
              modes =
                  StringAdapter.list().nullable()
                      .fromJson(reader, customScalarAdapters)
          1 ->
              maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              requiresConnectivity =
                  NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
              hasControllerSupport =
                  NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.PlayerInfo(
          modes,
          maximumPlayers,
          minimumPlayers,
          requiresConnectivity,
          hasControllerSupport,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.PlayerInfo)
        {
      writer.name("modes")
      StringAdapter.list().nullable()
          .toJson(writer, customScalarAdapters, value.modes)
      writer.name("maximumPlayers")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
      writer.name("minimumPlayers")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
      writer.name("requiresConnectivity")
      NullableStringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.requiresConnectivity,
      )
      writer.name("hasControllerSupport")
      NullableStringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.hasControllerSupport,
      )
    }

    /**
     * Index order here drives the branches in fromJson, e.g. index 3 is requiresConnectivity and
     * index 4 is hasControllerSupport.
     */
    private val RESPONSE_NAMES: List<String> =
      listOf("modes", "maximumPlayers", "minimumPlayers", "requiresConnectivity", "hasControllerSupport")
  }

  object TaglineAdapter : Adapter<GameDetails.Tagline> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.Tagline {
      var tagline: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.Tagline(tagline)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Tagline)
        {
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    }

    private val RESPONSE_NAMES: List<String> = listOf("tagline")
  }

  object LinkAdapter : Adapter<GameDetails.Link> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Link {
      var key: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.Link(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Link)
        {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("key", "url")
  }

  object ArtworkAdapter : Adapter<GameDetails.Artwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Artwork {
      var key: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.Artwork(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Artwork)
        {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("key", "url")
  }

  /**
   * Each similarGames entry pairs __typename with two fragments that are read from the same JSON
   * object.
   */
  object MetaAdapter : Adapter<GameDetails.Meta> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Meta {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the current object so the stats fragment can
      // read its own fields. This works only because the caller wraps this adapter in obj(true),
      // which buffers the object.
      reader.rewind()
      val stats = StatsFragmentAdapters.StatsAdapter.fromJson(reader, customScalarAdapters)
      // The reader is rewound again so the session fragment also sees every field, including those
      // the stats fragment already consumed.
      reader.rewind()
      val delegate = SsoTokenManager.SessionAdapter.fromJson(reader, customScalarAdapters)

      return GameDetails.Meta(
          typename = typename ?: missingField(reader, "__typename"),
          stats = stats,
          delegate = delegate,
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GameDetails.Meta
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragments write their fields into the same object as __typename, so no name is written
      // before them.
      StatsFragmentAdapters.StatsAdapter.toJson(writer, customScalarAdapters, value.stats)
      SsoTokenManager.SessionAdapter.toJson(writer, customScalarAdapters, value.delegate)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Adapter for the whole fragment. Every field is optional and stays null when it is absent from
   * the response.
   */
  object GameDetailsAdapter : Adapter<GameDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails {
      var contextualSynopsis: GameDetails.Synopsis? = null
      var orientation: Orientation? = null
      var deviceCompatibility: String? = null
      var supportedLanguages: List<String>? = null
      var version: String? = null
      var releaseYear: Int? = null
      var taglineMessage: GameDetails.Tagline? = null
      var developer: GameDetails.Name? = null
      var features: GameDetails.PlayerInfo? = null
      var horizontalArtworks: List<GameDetails.Link>? = null
      var verticalArtworks: List<GameDetails.Artwork>? = null
      var similarGames: List<GameDetails.Meta?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contextualSynopsis = SynopsisAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> orientation = RequestTypeAdapters.OrientationAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // supportedLanguages may be null as a whole, but each language entry must be a non-null
          // string.
          3 -> supportedLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> taglineMessage = TaglineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> developer = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> features = PlayerInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> horizontalArtworks = LinkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> verticalArtworks = ArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          11 ->
              similarGames =
                  MetaAdapter.obj(true)
                      .nullable()
                      .list()
                      .nullable()
                      .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails(
          contextualSynopsis,
          orientation,
          deviceCompatibility,
          supportedLanguages,
          version,
          releaseYear,
          taglineMessage,
          developer,
          features,
          horizontalArtworks,
          verticalArtworks,
          similarGames,
      )
    }

    /**
     * Only fields are written; the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails)
        {
      writer.name("contextualSynopsis")
      SynopsisAdapter.obj().nullable()
          .toJson(writer, customScalarAdapters, value.contextualSynopsis)
      writer.name("orientation")
      RequestTypeAdapters.OrientationAdapter.nullable()
          .toJson(writer, customScalarAdapters, value.orientation)
      writer.name("deviceCompatibility")
      NullableStringAdapter.toJson(
          writer,
          customScalarAdapters,
          value.deviceCompatibility,
      )
      writer.name("supportedLanguages")
      StringAdapter.list().nullable()
          .toJson(writer, customScalarAdapters, value.supportedLanguages)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("releaseYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
      writer.name("taglineMessage")
      TaglineAdapter.obj().nullable()
          .toJson(writer, customScalarAdapters, value.taglineMessage)
      writer.name("developer")
      NameAdapter.obj().nullable()
          .toJson(writer, customScalarAdapters, value.developer)
      writer.name("features")
      PlayerInfoAdapter.obj().nullable()
          .toJson(writer, customScalarAdapters, value.features)
      writer.name("horizontalArtworks")
      LinkAdapter.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.horizontalArtworks)
      writer.name("verticalArtworks")
      ArtworkAdapter.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.verticalArtworks)
      writer.name("similarGames")
      // The nesting must match fromJson exactly, so null entries and a null list are written back
      // as JSON null.
      MetaAdapter.obj(true)
          .nullable()
          .list()
          .nullable()
          .toJson(writer, customScalarAdapters, value.similarGames)
    }

    /**
     * The order must match the numbered branches in fromJson: index 0 is contextualSynopsis and
     * index 11 is similarGames. A new field must be appended here with a branch of the same index.
     */
    private val RESPONSE_NAMES: List<String> =
      listOf(
          "contextualSynopsis",
          "orientation",
          "deviceCompatibility",
          "supportedLanguages",
          "version",
          "releaseYear",
          "taglineMessage",
          "developer",
          "features",
          "horizontalArtworks",
          "verticalArtworks",
          "similarGames",
      )
  }
}
