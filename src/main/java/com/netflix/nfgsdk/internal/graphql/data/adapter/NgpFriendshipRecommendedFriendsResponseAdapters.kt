package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.NgpFriendshipRecommendedFriendsQuery
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.AccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.BlockFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.PresenceInfoAdapters
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SocialEvidenceFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.RecommendationReasonAdapter

public object NgpFriendshipRecommendedFriendsResponseAdapters {
  public object DataAdapter : Adapter<NgpFriendshipRecommendedFriendsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRecommendedFriendsQuery.Data {
      var _ngpCurrentPlayer: NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpFriendshipRecommendedFriendsQuery.Data(
        ngpCurrentPlayer = _ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRecommendedFriendsQuery.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  public object NgpCurrentPlayer : Adapter<NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _onNGPCurrentPlayer = OnNGPCurrentPlayer.fromJson(reader, customScalarAdapters)

      return NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer(
        __typename = __typename,
        onNGPCurrentPlayer = _onNGPCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRecommendedFriendsQuery.NgpCurrentPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OnNGPCurrentPlayer.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  public object OnNGPCurrentPlayer : Adapter<NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer {
      var _id: String? = null
      var _friendshipRecommendations: List<NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _friendshipRecommendations = FriendshipRecommendation.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer(
        id = _id ?: missingField(reader, "id"),
        friendshipRecommendations = _friendshipRecommendations ?: missingField(reader, "friendshipRecommendations")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRecommendedFriendsQuery.OnNGPCurrentPlayer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("friendshipRecommendations")
      FriendshipRecommendation.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }
  }

  public object FriendshipRecommendation : Adapter<NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation> {
    public val RESPONSE_NAMES: List<String> = listOf("recommendationReason", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation {
      var _recommendationReason: com.netflix.nfgsdk.internal.graphql.`data`.type.RecommendationReason? = null
      var _player: NgpFriendshipRecommendedFriendsQuery.Player? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _recommendationReason = RecommendationReasonAdapter.fromJson(reader, customScalarAdapters)
          1 -> _player = Player.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation(
        recommendationReason = _recommendationReason ?: missingField(reader, "recommendationReason"),
        player = _player ?: missingField(reader, "player")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRecommendedFriendsQuery.FriendshipRecommendation,
    ) {
      writer.name("recommendationReason")
      RecommendationReasonAdapter.toJson(writer, customScalarAdapters, value.recommendationReason)

      writer.name("player")
      Player.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  public object Player : Adapter<NgpFriendshipRecommendedFriendsQuery.Player> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRecommendedFriendsQuery.Player {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _playerFields = AccountResponseAdapter.AccountAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _presenceFields = PresenceInfoAdapters.PresenceAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _socialEvidenceFields = SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _blockFields = BlockFragmentResponseAdapter.BlockAdapter.fromJson(reader, customScalarAdapters)

      return NgpFriendshipRecommendedFriendsQuery.Player(
        __typename = __typename,
        playerFields = _playerFields,
        presenceFields = _presenceFields,
        socialEvidenceFields = _socialEvidenceFields,
        blockFields = _blockFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRecommendedFriendsQuery.Player,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PresenceInfoAdapters.PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
      SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
      BlockFragmentResponseAdapter.BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }
  }
}
