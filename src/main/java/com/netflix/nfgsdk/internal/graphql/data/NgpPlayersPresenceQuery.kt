/*
 * Describes a GraphQL query, for the Apollo runtime, that asks for the presence of a list of
 * players by id, and models the typed reply. The runtime takes the text from document() or the
 * fixed id, writes userIds through PlayersPresenceVariablesAdapter, and parses the reply into Data
 * with the adapter from adapter(). Each requested player comes back as an NgpPlayer whose
 * __typename shows which inline fragment matched: a found player with presence, a not-found error,
 * or a lookup error. The nested classes are value holders whose equals, hashCode and toString
 * cover every field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayersPresenceResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayersPresenceVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

class NgpPlayersPresenceQuery(val userIds: List<String>) : Query<NgpPlayersPresenceQuery.Data> {
  /**
   * A fixed operation identifier that is separate from name(); the runtime can send it in place of
   * the full query text when persisted queries are in use.
   */
  override fun id(): String = "49dd24d8-9c25-42c1-8fea-756e7873c3ec"

  override fun document(): String = queryDocument()

  override fun name(): String = "NgpPlayersPresence"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands the whole query object to the variables adapter, which reads userIds from it;
    // withDefaultValues is not passed on.
    PlayersPresenceVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated field adapter so that it reads and writes the enclosing JSON object
   * around the fields of Data.
   */
  override fun adapter(): Adapter<Data> =
      PlayersPresenceResponseAdapter.PlayersAdapter.obj()

  /**
   * Describes the root of the response tree: a field named data of the query root type, with the
   * players selections beneath it, which the runtime walks when it normalizes the result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  ).selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.selections.PlayersSelections.players
  ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayersPresenceQuery) return false

    // List equality depends on order, so a query for ["a","b"] is not equal to one for ["b","a"],
    // and the two also hash differently.
    if (userIds != other.userIds) return false
    return true
  }

  override fun hashCode(): Int {
    return userIds.hashCode()
  }

  override fun toString(): String = "NgpPlayersPresenceQuery(userIds=$userIds)"

  /**
   * ngpPlayers is nullable, so a reply whose list is null still builds a Data, and hashCode maps
   * that case to 0.
   */
  class Data(
    val ngpPlayers: List<NgpPlayer>?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpPlayers != other.ngpPlayers) return false
      return true
    }

    override fun hashCode(): Int {
      return ngpPlayers?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
  }

  /**
   * The query text selects __typename on every player and spreads one inline fragment per concrete
   * type, so __typename shows which of the three fragment fields matches, while the others are
   * left null.
   */
  class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false

      if (__typename != other.__typename) return false
      if (onNGPPlayer != other.onNGPPlayer) return false
      if (onNGPPlayerNotFoundError != other.onNGPPlayerNotFoundError) return false
      if (onNGPPlayerLookupError != other.onNGPPlayerLookupError) return false
      return true
    }

    override fun hashCode(): Int {
      // Each nullable field adds 0 when absent; with all three fragments null the result is 31 *
      // 31 * 31 * __typename.hashCode(), with Int overflow wrapping.
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayer?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerLookupError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpPlayer(__typename=$__typename, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
  }

  class OnNGPPlayer(
    val id: String,
    val presence: Presence?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer) return false

      if (id != other.id) return false
      if (presence != other.presence) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: with id "a" (String hash 97) and presence null, the result is 31 * 97 + 0
      // = 3007.
      var result = id.hashCode()
      result = 31 * result + (presence?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPPlayer(id=$id, presence=$presence)"
  }

  /**
   * activeAt is typed Any?, so equals and hashCode here defer to whatever runtime object the
   * response adapter stored for it.
   */
  class Presence(
    val status: PresenceStatus?,
    val activeAt: Any?,
    val app: App?,
    val isPlayingSameGame: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Presence) return false

      if (status != other.status) return false
      if (activeAt != other.activeAt) return false
      if (app != other.app) return false
      if (isPlayingSameGame != other.isPlayingSameGame) return false
      return true
    }

    override fun hashCode(): Int {
      var result = status?.hashCode() ?: 0
      result = 31 * result + (activeAt?.hashCode() ?: 0)
      result = 31 * result + (app?.hashCode() ?: 0)
      result = 31 * result + (isPlayingSameGame?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Presence(status=$status, activeAt=$activeAt, app=$app, isPlayingSameGame=$isPlayingSameGame)"
  }

  /**
   * type uses PresenceAppType under the local alias AppType, and both fields may be null.
   */
  class App(
    val type: AppType?,
    val title: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is App) return false

      if (type != other.type) return false
      if (title != other.title) return false
      return true
    }

    override fun hashCode(): Int {
      var result = type?.hashCode() ?: 0
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "App(type=$type, title=$title)"
  }

  class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?
  ) {
    /**
     * The not-found and lookup error classes have the same shape but are distinct types, so an
     * instance of one never equals an instance of the other.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerNotFoundError) return false

      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPPlayerNotFoundError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
  }

  class LocalizedDescription(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false

      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      return value?.hashCode() ?: 0
    }

    override fun toString(): String = "LocalizedDescription(value=$value)"
  }

  class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerLookupError) return false

      if (__typename != other.__typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPPlayerLookupError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
  }

  class LocalizedDescription1(
    val value: String?
  ) {
    /**
     * Mirrors LocalizedDescription for the lookup-error fragment; because equals checks the exact
     * class, a LocalizedDescription1 never equals a LocalizedDescription that holds the same
     * value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription1) return false

      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      return value?.hashCode() ?: 0
    }

    override fun toString(): String = "LocalizedDescription1(value=$value)"
  }

  companion object {
    /**
     * The text must stay in step with the selections, adapters and classes above, and it declares
     * userIds as a non-null list of non-null IDs, so the list and each element must be non-null.
     */
    fun queryDocument(): String = "query NgpPlayersPresence(\$userIds: [ID!]!) { ngpPlayers(playerIds: \$userIds) { __typename ... on NGPPlayer { id presence { status activeAt app { type title } isPlayingSameGame } } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }"
  }
}
