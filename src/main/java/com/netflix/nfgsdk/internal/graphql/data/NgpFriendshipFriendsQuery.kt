/*
 * Defines a variable-free GraphQL query that fetches the current player's friendships, together
 * with each friend's player fields and presence. Because the query carries no state,
 * serializeVariables writes nothing and equality depends only on the class. The response is parsed
 * by CurrentPlayerFriendshipsResponseAdapter.DataAdapter into the nested classes, which follow the
 * selection set in text().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerFriendshipsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipFriendsQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpFriendshipFriendsQuery() : Query<NgpFriendshipFriendsQuery.Data> {
  /**
   * Every instance is equal to every other, since there are no fields to compare; hashCode uses
   * the class hash to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "b0fd3c23-aaf7-4318-b2e0-e8ee906fda08"

  override fun document(): String = text()

  override fun name(): String = "NgpFriendshipFriends"

  override fun adapter(): Adapter<Data> = CurrentPlayerFriendshipsResponseAdapter.DataAdapter.obj()

  override fun rootField(): CompiledField {
    val __data = CompiledField.Builder(
      "data",
      QueryType.type
    ).selections(NgpFriendshipFriendsQuerySelections.selections()).build()
    return __data
  }

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  /**
   * createdAt and readAt are typed Any, so callers have to cast them. Only readAt may be null.
   */
  data class Friendship(
    val createdAt: Any,
    val readAt: Any?,
    val player: Player
  )

  /**
   * Unlike most wrapper types here, onNGPCurrentPlayer is non-null.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  )

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendships: List<Friendship>
  )

  /**
   * Both fragments are read from the same player object and kept as two separate values.
   */
  data class Player(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields
  )

  companion object {
    /**
     * The profileIcon is requested at size SQUARE_320. It resolves to either a url or an
     * unavailable-error message, depending on its __typename.
     */
    fun text(): String = "query NgpFriendshipFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendships { createdAt readAt player { __typename ...playerFields ...presenceFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }"

  }
}
