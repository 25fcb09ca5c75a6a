/*
 * Defines a GraphQL query that takes no variables and asks for the current player's friendship
 * recommendations. Each recommendation carries a reason and the recommended player's identity,
 * icon, presence, social evidence and block state. The client sends DOCUMENT or the id from id(),
 * reads the JSON reply through adapter() into the nested Data, NgpCurrentPlayer,
 * OnNGPCurrentPlayer, FriendshipRecommendation and Player classes, and uses rootField() for the
 * selection tree. Those classes follow the nesting of DOCUMENT, so a change to the query text
 * needs matching changes in them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpCurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerRecommendationsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

class NgpFriendshipRecommendedFriendsQuery(
  ) : Query<NgpFriendshipRecommendedFriendsQuery.Data> {

  override fun id(): String {
    return "cc1b253c-0c0a-439d-9c12-0a74e50a992c"
  }

  override fun document(): String {
    return DOCUMENT
  }

  override fun name(): String {
    return "NgpFriendshipRecommendedFriends"
  }

  /**
   * The body is empty because the query declares no variables, so nothing is written to the
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * obj() wraps the NgpCurrentPlayer adapter so that it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> {
    return CurrentPlayerRecommendationsResponseAdapter.NgpCurrentPlayer.obj()
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = QueryType.type
        )
    .selections(NgpCurrentPlayerSelections.selections)
    .build()
  }

  // The query has no variables, so any two instances are equal.
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  /**
   * Every instance returns the hash of the class, which keeps hashing consistent with equals,
   * where any two instances are equal.
   */
  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * __typename is kept beside the inline fragment data so the concrete type returned for
   * ngpCurrentPlayer stays visible.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * friendshipRecommendations is a non-null list, so "no recommendations" arrives as an empty list
   * rather than null.
   */
  data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipRecommendations: List<FriendshipRecommendation>
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  data class FriendshipRecommendation(
    val recommendationReason: RecommendationReason,
    val player: Player
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Each of the four fragment fields matches one fragment spread on player in DOCUMENT, and all
   * four describe the same player object.
   */
  data class Player(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object {
    /**
     * The icon size is fixed at SQUARE_320 here rather than passed as a variable. profileIcon may
     * resolve to either a url or an unavailable-error message.
     */
    public val DOCUMENT: String = """query NgpFriendshipRecommendedFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipRecommendations { recommendationReason player { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"""

  }
}
