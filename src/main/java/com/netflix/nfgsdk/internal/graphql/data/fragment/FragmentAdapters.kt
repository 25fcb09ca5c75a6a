/*
 * Converts GraphQL response JSON into game-related Kotlin models and back, one adapter object per
 * model: leaderboard entries, game details, app-icon entity treatments and artwork. Each fromJson
 * walks the keys of one JSON object, stores the ones it knows in local nullable variables, then
 * builds the model once the object has no more listed keys. Each toJson writes those same keys in
 * the same order. Nested objects go through obj(), which wraps an adapter's fields in begin/end
 * object. Fragments are read by rewinding the reader and parsing the same object a second time, so
 * an adapter that rewinds must be wrapped with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter

/**
 * Groups the adapters as stateless singletons. Their only fields are fixed name lists, so any
 * adapter can be reused from any thread or nesting depth. They refer to each other directly, so
 * changing one model's shape affects every parent adapter that nests it.
 */
object FragmentAdapters {

  /**
   * Reads one leaderboard standing. Unlike most adapters here, all four of its fields are
   * required.
   */
  object StandingAdapter : Adapter<LeaderboardEntry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var position: Int? = null
      var rank: Int? = null
      var statValueAsInt: Int? = null
      var player: LeaderboardEntry.Player? = null
      loop@  while(true) {
        // selectName returns the index of the current key within RESPONSE_NAMES, so the branch
        // numbers must follow the list order. For example, a key "rank" gives 1 and is stored in
        // rank. Any result outside 0..3 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object so that PlayerAdapter can rewind it and read it
          // again for the PublicUser fragment. With plain obj() that rewind would have nothing to
          // return to.
          3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so an object lacking any of the four fields fails here instead of
      // producing a LeaderboardEntry.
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
      // missingField returns Nothing, so by this point Kotlin smart-casts all four variables to
      // non-null and the constructor receives plain values.
      return LeaderboardEntry(position = position, rank = rank, statValueAsInt = statValueAsInt, player = player)
    }

    /**
     * Writes only the inner fields. The surrounding begin/end object comes from whichever obj()
     * wrapper the caller uses. The key order matches RESPONSE_NAMES, which keeps reading and
     * writing symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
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
     * Positions 0 to 3 are the branch indexes in fromJson, so inserting a name anywhere but the
     * end shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf<String>("position", "rank", "statValueAsInt", "player")
  }

  /**
   * Reads a player as its __typename plus a PublicUser fragment, both taken from the same JSON
   * object.
   */
  object PlayerAdapter : Adapter<LeaderboardEntry.Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.Player {
      var __typename: String? = null
      // Only __typename is collected on this pass. The fragment fields are handled after the
      // rewind.
      loop@  while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields.
      reader.rewind()
      // After the rewind the fragment adapter sees the whole object from its start and picks out
      // its own keys. The __typename check runs only after this call, so a fragment failure
      // surfaces before a missing __typename does.
      val PlayerVideo = PublicUserImpl_ResponseAdapter.IdentityAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return LeaderboardEntry.Player(__typename = __typename, publicUser = PlayerVideo)
    }

    /**
     * Writes __typename, then lets the fragment adapter write its keys into the same open object,
     * so the fragment fields sit beside __typename rather than in a nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PublicUserImpl_ResponseAdapter.IdentityAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
  }

  /**
   * Reads the synopsis object. Both keys are optional: a missing or null key leaves the value
   * null, and no missingField check is made.
   */
  object SynopsisAdapter : Adapter<GameDetails.ContextualSynopsis> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.ContextualSynopsis {
      var text: String? = null
      var evidenceKey: String? = null

      // The loop ends at the first selectName result that is neither 0 nor 1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The arguments are passed by position, so their order must match the ContextualSynopsis
      // constructor: text first, then evidenceKey.
      return GameDetails.ContextualSynopsis(text, evidenceKey)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.ContextualSynopsis)
        {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("evidenceKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }

    private val RESPONSE_NAMES: List<String> = listOf("text", "evidenceKey")
  }

  /**
   * Reads the developer object. Its single optional name becomes null when the key is absent.
   */
  object NameAdapter : Adapter<GameDetails.Developer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.Developer {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.Developer(name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Developer)
        {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES: List<String> = listOf("name")
  }

  /**
   * Reads the feature block of a game. All five fields are optional, and when a key is missing its
   * field stays null.
   */
  object PlayerInfoAdapter : Adapter<GameDetails.Features> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.Features {
      var modes: List<String>? = null
      var maximumPlayers: Int? = null
      var minimumPlayers: Int? = null
      var requiresConnectivity: String? = null
      var hasControllerSupport: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() allows the whole modes value to be null. Each element, however, goes
          // through the non-null StringAdapter.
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

      // Arguments are positional, so this order must match the Features constructor; swapping the
      // two Int counts would compile silently.
      return GameDetails.Features(
          modes,
          maximumPlayers,
          minimumPlayers,
          requiresConnectivity,
          hasControllerSupport,
      )
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order, using the same adapter for each key as
     * fromJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Features)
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

    private val RESPONSE_NAMES: List<String> =
      listOf("modes", "maximumPlayers", "minimumPlayers", "requiresConnectivity", "hasControllerSupport")
  }

  /**
   * Reads the tagline object. Its one optional string stays null when the key is absent.
   */
  object TaglineAdapter : Adapter<GameDetails.TaglineMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails.TaglineMessage {
      var tagline: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.TaglineMessage(tagline)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.TaglineMessage)
        {
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    }

    private val RESPONSE_NAMES: List<String> = listOf("tagline")
  }

  /**
   * Reads one horizontal artwork entry as an optional key and url. The logic is the same as
   * VerticalArtworkAdapter, but it builds a different model type.
   */
  object LinkAdapter : Adapter<GameDetails.HorizontalArtwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.HorizontalArtwork {
      var key: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.HorizontalArtwork(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.HorizontalArtwork)
        {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("key", "url")
  }

  /**
   * Reads one vertical artwork entry as an optional key and url. It is kept separate because it
   * produces GameDetails.VerticalArtwork.
   */
  object VerticalArtworkAdapter : Adapter<GameDetails.VerticalArtwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.VerticalArtwork {
      var key: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameDetails.VerticalArtwork(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.VerticalArtwork)
        {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("key", "url")
  }

  /**
   * Reads a similar game as __typename plus two fragments, CoreStats and GameArtwork, all taken
   * from the same JSON object.
   */
  object MetaAdapter : Adapter<GameDetails.SimilarGame> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.SimilarGame {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment needs its own rewind. Without the second rewind, ArtworkDataAdapter would
      // start where CoreStatsAdapter stopped and miss the artwork key.
      reader.rewind()
      val stats = CoreStats.CoreStatsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val delegate = ArtworkDataAdapter.fromJson(reader, customScalarAdapters)

      // The __typename check comes after both fragment reads, just as in PlayerAdapter.
      return GameDetails.SimilarGame(
          __typename = typename ?: missingField(reader, "__typename"),
          gameSummary = stats,
          gameArtwork = delegate,
      )
    }

    /**
     * Writes __typename and then both fragments' keys into one object, so this output is the flat
     * object fromJson expects.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GameDetails.SimilarGame
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CoreStats.CoreStatsAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
      ArtworkDataAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the full game details. All twelve fields are optional and none are checked with
   * missingField, so an empty object yields a GameDetails with every field null.
   */
  object GameDetailsAdapter : Adapter<GameDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : GameDetails {
      var contextualSynopsis: GameDetails.ContextualSynopsis? = null
      var orientation: Orientation? = null
      var deviceCompatibility: String? = null
      var supportedLanguages: List<String>? = null
      var version: String? = null
      var releaseYear: Int? = null
      var taglineMessage: GameDetails.TaglineMessage? = null
      var developer: GameDetails.Developer? = null
      var features: GameDetails.Features? = null
      var horizontalArtworks: List<GameDetails.HorizontalArtwork>? = null
      var verticalArtworks: List<GameDetails.VerticalArtwork>? = null
      var similarGames: List<GameDetails.SimilarGame?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is used here because SynopsisAdapter never rewinds, so no buffering is
          // needed.
          0 -> contextualSynopsis = SynopsisAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> orientation = RequestTypeAdapters.OrientationAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> supportedLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> taglineMessage = TaglineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> developer = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> features = PlayerInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element must be an object. A null inside the
          // array would reach LinkAdapter as a non-object.
          9 -> horizontalArtworks = LinkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> verticalArtworks = VerticalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Read the chain from the outside in. The outer nullable() allows a null list, list()
          // reads the array, and the inner nullable() allows null elements. obj(true) buffers each
          // element for MetaAdapter's rewinds. For example, [null, {...}] yields a two-element
          // list whose first entry is null.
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

      // These are twelve positional arguments that follow the variable order above. The
      // constructor order must stay in step with it.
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
     * Mirrors fromJson, using the same adapter chain for each key. A value read by one chain is
     * therefore written back in the same shape.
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
      VerticalArtworkAdapter.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.verticalArtworks)
      writer.name("similarGames")
      MetaAdapter.obj(true)
          .nullable()
          .list()
          .nullable()
          .toJson(writer, customScalarAdapters, value.similarGames)
    }

    /**
     * The indexes run from 0 to 11 and match the when branches in fromJson.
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

    /**
     * Reads one tag. Its id, displayName and isDisplayable are all nullable, so an empty object
     * gives a Tag with three null fields.
     */
    object TagAdapter : Adapter<PinotAppIconEntityTreatment.Tag> {
        private val NAMES: List<String> = listOf("id", "displayName", "isDisplayable")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Tag {
          var id: Int? = null
          var displayName: String? = null
          var isDisplayable: Boolean? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return PinotAppIconEntityTreatment.Tag(
            id = id,
            displayName = displayName,
            isDisplayable = isDisplayable
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment.Tag,
        ) {
          writer.name("id")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("displayName")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
          writer.name("isDisplayable")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
        }
    }

    /**
     * Reads an icon as __typename plus the basicImage fragment, which is parsed from the same
     * object after a rewind.
     */
    object IconAdapter : Adapter<PinotAppIconEntityTreatment.Icon> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Icon {
          var typename: String? = null
          // The loop continues only while the current key is __typename. Any other result stops
          // it, which gives the same outcome as the when/break loops.
          while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val snapshot = SnapshotAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)
          // This check runs after the snapshot fragment is read. A missing __typename therefore
          // fails only once the fragment has parsed.
          if (typename == null) {
            missingField(reader, "__typename")
          }
          return PinotAppIconEntityTreatment.Icon(
            __typename = typename,
            basicImage = snapshot
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment.Icon,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          SnapshotAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters, value.basicImage)
        }
    }

    /**
     * Reads the Game-specific fields. gameId, detailsPageType and unifiedEntityId are required,
     * while title and tags may be null.
     */
    object GameAdapter : Adapter<PinotAppIconEntityTreatment.OnGame> {
        private val NAMES: List<String> = listOf("gameId", "detailsPageType", "unifiedEntityId", "title", "tags")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnGame {
          var gameId: Int? = null
          var detailsPageType: GameDetailsPageType? = null
          var unifiedEntityId: String? = null
          var title: String? = null
          var tags: List<PinotAppIconEntityTreatment.Tag?>? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> detailsPageType = DetailsPageTypeAdapter.fromJson(reader, customScalarAdapters)
              2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Both the tag list and each tag may be null. Because TagAdapter never rewinds,
              // obj() is used without buffering.
              4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The elvis operator hands any missing required field to missingField, which throws.
          // title and tags pass through as read.
          return PinotAppIconEntityTreatment.OnGame(
            gameId = gameId ?: missingField(reader, "gameId"),
            detailsPageType = detailsPageType ?: missingField(reader, "detailsPageType"),
            unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
            title = title,
            tags = tags
          )
        }

        /**
         * Writes the five keys in the same order as NAMES, using the non-null adapters for the
         * three required ones.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment.OnGame,
        ) {
          writer.name("gameId")
          IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
          writer.name("detailsPageType")
          DetailsPageTypeAdapter.toJson(writer, customScalarAdapters, value.detailsPageType)
          writer.name("unifiedEntityId")
          StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
          writer.name("title")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("tags")
          TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
        }
    }

    /**
     * Reads a unified entity. It always has a __typename, and it has Game fields and the SubGame
     * fragment only when the type matches.
     */
    object UnifiedEntityAdapter : Adapter<PinotAppIconEntityTreatment.UnifiedEntity> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.UnifiedEntity {
          var typename: String? = null
          while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          var game: PinotAppIconEntityTreatment.OnGame? = null
          var onGame: SubGameInfo? = null
          // Unlike missingField, check throws IllegalStateException with this message. It must run
          // before evaluate, because evaluate receives typename as a non-null String.
          check(typename != null) {
            "__typename was not found"
          }
          // Both parts apply only to Game entities and read the object again from its start.
          if (possibleTypes("Game").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            game = GameAdapter.fromJson(reader, customScalarAdapters)
          }
          if (possibleTypes("Game").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onGame = SubGameFragmentImpl_ResponseAdapter.SubGameFragmentAdapter.fromJson(reader, customScalarAdapters)
          }
          return PinotAppIconEntityTreatment.UnifiedEntity(
            __typename = typename,
            onGame = game,
            subGameInfo = onGame
          )
        }

        /**
         * Writes __typename and then only the parts that are present. For a non-Game entity the
         * output is just the __typename key.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment.UnifiedEntity,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onGame != null) {
            GameAdapter.toJson(writer, customScalarAdapters, value.onGame)
          }
          if (value.subGameInfo != null) {
            SubGameFragmentImpl_ResponseAdapter.SubGameFragmentAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
          }
        }
    }

    /**
     * Reads the press action as __typename plus a PinotAction fragment taken from the same object.
     */
    object OnPressAdapter : Adapter<PinotAppIconEntityTreatment.OnPress> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnPress {
          var typename: String? = null
          while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val collector = PinotActionAdapters.PinotActionAdapter.fromJson(reader, customScalarAdapters)
          if (typename == null) {
            missingField(reader, "__typename")
          }
          return PinotAppIconEntityTreatment.OnPress(
            __typename = typename,
            anyAction = collector
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment.OnPress,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          PinotActionAdapters.PinotActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
        }
    }

    /**
     * Reads the contextual artwork holder, whose single icon may be null. obj(true) is used
     * because IconAdapter rewinds its object.
     */
    object ContextualArtworkAdapter : Adapter<PinotAppIconEntityTreatment.ContextualArtwork> {
        private val NAMES: List<String> = listOf("icon")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.ContextualArtwork {
          var icon: PinotAppIconEntityTreatment.Icon? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return PinotAppIconEntityTreatment.ContextualArtwork(
            icon = icon
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment.ContextualArtwork,
        ) {
          writer.name("icon")
          IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
        }
    }

    /**
     * Reads the top-level treatment. unifiedEntity and onPress use obj(true) because their
     * adapters rewind. contextualArtwork uses plain obj(), since its own adapter does not rewind
     * and buffers the icon itself. All three fields are optional.
     */
    object UnifiedEntityFragmentAdapter : Adapter<PinotAppIconEntityTreatment> {
        private val NAMES: List<String> = listOf("unifiedEntity", "onPress", "contextualArtwork")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment {
          var unifiedEntity: PinotAppIconEntityTreatment.UnifiedEntity? = null
          var onPress: PinotAppIconEntityTreatment.OnPress? = null
          var contextualArtwork: PinotAppIconEntityTreatment.ContextualArtwork? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              1 -> onPress = OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              // A null or absent contextualArtwork leaves the field null, and the model is still
              // built.
              2 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return PinotAppIconEntityTreatment(
            unifiedEntity = unifiedEntity,
            onPress = onPress,
            contextualArtwork = contextualArtwork
          )
        }

        /**
         * Writes the three keys using the same wrapper chain as fromJson, so buffering and
         * nullability match on both paths.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PinotAppIconEntityTreatment,
        ) {
          writer.name("unifiedEntity")
          UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
          writer.name("onPress")
          OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
          writer.name("contextualArtwork")
          ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
        }
    }

  /**
   * Reads the GameArtwork fragment. MetaAdapter calls it on an object that has been rewound, so it
   * skips the keys of that object it does not list and keeps only artwork.
   */
  public object ArtworkDataAdapter : Adapter<GameArtwork> {
    public const val SCHEMA_VERSION: Int = 8

    private val selectionNames: List<String> = listOf(
      "artwork",
    )

    /**
     * A missing or null artwork key gives a GameArtwork with artwork null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameArtwork {
      var artwork: GameArtwork.Artwork? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          0 -> artwork = ArtworkAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameArtwork(
        artwork = artwork
      )
    }

    /**
     * Writes only the artwork key, with no begin/end object. When called from MetaAdapter, that
     * key lands in the similar game's own object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameArtwork,
    ) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable()
          .toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  /**
   * Reads the artwork object nested under GameArtwork. Its key and url are both optional.
   */
  public object ArtworkAdapter : Adapter<GameArtwork.Artwork> {
    public const val SCHEMA_VERSION: Int = 8

    private val selectionNames: List<String> = listOf(
      "key",
      "url",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameArtwork.Artwork {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameArtwork.Artwork(
        key = key,
        url = url
      )
    }

    /**
     * Writes key and url in the same order as selectionNames, including null values.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameArtwork.Artwork,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
