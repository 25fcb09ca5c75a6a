/*
 * Defines a GraphQL query with no variables that fetches the current player's sent friendship
 * invitations, plus the Kotlin classes that hold the parsed result. Apollo takes the operation
 * from id() or document() and reads the JSON response into Data through adapter(). The result
 * nests Data, then NgpCurrentPlayer and OnNGPCurrentPlayer, then a list of
 * FriendshipSentInvitation, each with a Receiver. rootField() gives the selection tree, rooted at
 * the Query type, that matches this text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerInvitationsQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipInvitationsSentQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpFriendshipInvitationsSentQuery : Query<NgpFriendshipInvitationsSentQuery.Data> {
  /**
   * With no variables, any two instances are interchangeable, so equality checks only the class
   * and hashCode hashes only the class.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  override fun id() = "491d7026-b6bf-4918-9e0c-bc76544691b3"

  override fun document() = queryText()

  override fun name() = "NgpFriendshipInvitationsSent"

  /**
   * obj() wraps the adapter so it reads and writes the Data fields as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CurrentPlayerInvitationsQueryAdapter.CurrentPlayerAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryType.type)
      .selections(NgpFriendshipInvitationsSentQuerySelections.selections())
      .build()
  }

  /**
   * Left empty because the query declares no variables, so nothing is written and
   * withDefaultValues has no effect.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  /**
   * ngpCurrentPlayer is nullable, so a null field in the response parses without failing.
   */
  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  /**
   * __typename keeps the concrete server type, and onNGPCurrentPlayer holds the fields from the
   * inline fragment on NGPCurrentPlayer.
   */
  class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false
      if (__typename != other.__typename) return false
      if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int {
      // Folds each field in with the factor 31, using the same fields as equals so equal objects
      // get equal hashes.
      var result = __typename.hashCode()
      result = 31 * result + onNGPCurrentPlayer.hashCode()
      return result
    }

    override fun toString(): String {
      return "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
    }
  }

  class OnNGPCurrentPlayer(
    val id: String,
    val friendshipSentInvitations: List<FriendshipSentInvitation>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPCurrentPlayer) return false
      if (id != other.id) return false
      if (friendshipSentInvitations != other.friendshipSentInvitations) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + friendshipSentInvitations.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPCurrentPlayer(id=$id, friendshipSentInvitations=$friendshipSentInvitations)"
    }
  }

  /**
   * createdAt is typed Any, so equals and hashCode depend on whatever object the adapter stores
   * for it.
   */
  class FriendshipSentInvitation(
    val createdAt: Any,
    val receiver: Receiver
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FriendshipSentInvitation) return false
      if (createdAt != other.createdAt) return false
      if (receiver != other.receiver) return false
      return true
    }

    override fun hashCode(): Int {
      var result = createdAt.hashCode()
      result = 31 * result + receiver.hashCode()
      return result
    }

    override fun toString(): String {
      return "FriendshipSentInvitation(createdAt=$createdAt, receiver=$receiver)"
    }
  }

  /**
   * playerFields holds the data selected by the playerFields fragment on NGPPlayer, parsed as a
   * separate fragment object.
   */
  class Receiver(
    val __typename: String,
    val playerFields: PlayerFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Receiver) return false
      if (__typename != other.__typename) return false
      if (playerFields != other.playerFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Receiver(__typename=$__typename, playerFields=$playerFields)"
    }
  }

  companion object {
    fun queryText(): String {
      // The fragment asks for profileIcon at size SQUARE_320 and gets either a url or an error
      // message, depending on which type the server returns.
      return "query NgpFriendshipInvitationsSent { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipSentInvitations { createdAt receiver { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
    }
  }
}
