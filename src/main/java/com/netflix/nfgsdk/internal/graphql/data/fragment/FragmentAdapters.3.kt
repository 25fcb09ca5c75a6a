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
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter

object FragmentAdapters {
    /**
     * These adapters read and write only the contents of an object; the obj wrapper around them
     * handles its braces.
     */
    object TagAdapter : Adapter<UnifiedEntityFragment.Tag> {
        private val NAMES: List<String> = listOf("id", "displayName", "isDisplayable")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment.Tag {
          var id: Int? = null
          var displayName: String? = null
          var isDisplayable: Boolean? = null
          while (true) {
            // The loop ends once selectName matches none of NAMES; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(NAMES)) {
              0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Every Tag field is optional, so an object with none of these keys yields a Tag with
          // all fields null.
          return UnifiedEntityFragment.Tag(
            id = id,
            displayName = displayName,
            isDisplayable = isDisplayable
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment.Tag,
        ) {
          // Keys are always written, with JSON null for absent values, so a round trip keeps null
          // fields explicit.
          writer.name("id")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("displayName")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
          writer.name("isDisplayable")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
        }
    }

    object IconAdapter : Adapter<UnifiedEntityFragment.Icon> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment.Icon {
          var typename: String? = null
          // Only __typename is read here; the remaining keys are left for the fragment after the
          // rewind.
          while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          // The fragment is parsed before the __typename check, so a malformed fragment fails
          // first, even when __typename is also absent.
          val snapshot = IconFragmentAdapters.IconFragmentAdapter.fromJson(reader, customScalarAdapters)
          // missingField returns Nothing, so past this check typename is non-null, and an Icon is
          // never built without one.
          if (typename == null) {
            missingField(reader, "__typename")
          }
          return UnifiedEntityFragment.Icon(
            typename = typename,
            snapshot = snapshot
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment.Icon,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          // The fragment writes its fields into the same object as __typename; the enclosing obj
          // adapter opens and closes that object.
          com.netflix.nfgsdk.internal.graphql.data.fragment.IconFragmentAdapters.IconFragmentAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }
    }

    object GameAdapter : Adapter<UnifiedEntityFragment.Game> {
        private val NAMES: List<String> = listOf("gameId", "detailsPageType", "unifiedEntityId", "title", "tags")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment.Game {
          var gameId: Int? = null
          var detailsPageType: GameDetailsPageType? = null
          var unifiedEntityId: String? = null
          var title: String? = null
          var tags: List<UnifiedEntityFragment.Tag?>? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> detailsPageType = DetailsPageTypeAdapter.fromJson(reader, customScalarAdapters)
              2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Both the list and each element may be null, so [null, {...}] yields a list holding
              // a null Tag.
              4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // gameId, detailsPageType and unifiedEntityId are required: missingField throws if a key
          // was absent. title and tags stay null when missing.
          return UnifiedEntityFragment.Game(
            gameId = gameId ?: missingField(reader, "gameId"),
            detailsPageType = detailsPageType ?: missingField(reader, "detailsPageType"),
            unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
            title = title,
            tags = tags
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment.Game,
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

    object UnifiedEntityAdapter : Adapter<UnifiedEntityFragment.UnifiedEntity> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment.UnifiedEntity {
          var typename: String? = null
          while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          var game: UnifiedEntityFragment.Game? = null
          var onGame: GameFragment? = null
          // Unlike the missingField calls elsewhere, a missing __typename here fails through check
          // with an IllegalStateException, before any Game part is read.
          check(typename != null) {
            "__typename was not found"
          }
          // Both parts apply only to Game entities and read the object again from its start.
          if (possibleTypes("Game").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The __typename loop has already consumed part of the object, so each Game part must
            // start again from the beginning.
            reader.rewind()
            game = GameAdapter.fromJson(reader, customScalarAdapters)
          }
          // Same type condition as above, so game and onGame are either both read or both null.
          if (possibleTypes("Game").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onGame = GameFragmentAdapters.GameFragmentAdapter.fromJson(reader, customScalarAdapters)
          }
          return UnifiedEntityFragment.UnifiedEntity(
            typename = typename,
            game = game,
            onGame = onGame
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment.UnifiedEntity,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          // Both parts write their fields into the same object right after __typename; a part that
          // is null contributes no keys.
          if (value.game != null) {
            GameAdapter.toJson(writer, customScalarAdapters, value.game)
          }
          if (value.onGame != null) {
            GameFragmentAdapters.GameFragmentAdapter.toJson(writer, customScalarAdapters, value.onGame)
          }
        }
    }

    object OnPressAdapter : Adapter<UnifiedEntityFragment.OnPress> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment.OnPress {
          var typename: String? = null
          while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val collector = ActionFragmentAdapters.ActionFragmentAdapter.fromJson(reader, customScalarAdapters)
          // As in IconAdapter, missingField throws, so typename is non-null from here on.
          if (typename == null) {
            missingField(reader, "__typename")
          }
          return UnifiedEntityFragment.OnPress(
            typename = typename,
            collector = collector
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment.OnPress,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
          com.netflix.nfgsdk.internal.graphql.data.fragment.ActionFragmentAdapters.ActionFragmentAdapter.toJson(writer, customScalarAdapters, value.collector)
        }
    }

    object ContextualArtworkAdapter : Adapter<UnifiedEntityFragment.ContextualArtwork> {
        private val NAMES: List<String> = listOf("icon")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment.ContextualArtwork {
          var icon: UnifiedEntityFragment.Icon? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              // Buffered with obj(true) because IconAdapter rewinds the reader after reading
              // __typename.
              0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UnifiedEntityFragment.ContextualArtwork(
            icon = icon
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment.ContextualArtwork,
        ) {
          writer.name("icon")
          IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
        }
    }

    /**
     * Every top-level field is optional, so an empty object gives a fragment with all three parts
     * null.
     */
    object UnifiedEntityFragmentAdapter : Adapter<UnifiedEntityFragment> {
        private val NAMES: List<String> = listOf("unifiedEntity", "onPress", "contextualArtwork")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntityFragment {
          var unifiedEntity: UnifiedEntityFragment.UnifiedEntity? = null
          var onPress: UnifiedEntityFragment.OnPress? = null
          var contextualArtwork: UnifiedEntityFragment.ContextualArtwork? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              // UnifiedEntity and OnPress are wrapped with obj(true) because their adapters call
              // rewind, which needs the object buffered; ContextualArtwork only reads forward, so
              // plain obj() is enough.
              0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              1 -> onPress = OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              2 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UnifiedEntityFragment(
            unifiedEntity = unifiedEntity,
            onPress = onPress,
            contextualArtwork = contextualArtwork
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UnifiedEntityFragment,
        ) {
          writer.name("unifiedEntity")
          UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
          writer.name("onPress")
          OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
          writer.name("contextualArtwork")
          ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
        }
    }
}
