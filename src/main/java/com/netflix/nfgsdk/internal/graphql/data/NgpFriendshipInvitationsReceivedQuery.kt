/*
 * Describes a GraphQL query with no variables that fetches the current player's received
 * friendship invitations, each with its timestamps and a sender built from four player fragments.
 * document() supplies the request text and adapter() parses the response. rootField() gives Apollo
 * the matching selection tree. The parsed result nests Data, then NgpCurrentPlayer, then
 * OnNGPCurrentPlayer, then a list of FriendshipReceivedInvitation, each holding one Sender. Every
 * nested class compares and hashes by all of its properties, so two responses with the same
 * content are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReceivedFriendInvitationsQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipInvitationsReceivedQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * ```
 * query NgpFriendshipInvitationsReceived {
 *   ngpCurrentPlayer {
 *     __typename
 *     ... on NGPCurrentPlayer {
 *       id
 *       friendshipReceivedInvitations {
 *         createdAt
 *         readAt
 *         sender {
 *           __typename
 *           ...playerFields
 *           ...presenceFields
 *           ...socialEvidenceFields
 *           ...blockFields
 *         }
 *       }
 *     }
 *   }
 * }
 *
 * fragment playerFields on NGPPlayer {
 *   id
 *   publicIdentity {
 *     handle {
 *       fullHandle
 *     }
 *   }
 *   profileIcon(input: {size: SQUARE_320}) {
 *     __typename
 *     ... on NGPPlayer_ProfileIcon {
 *       url
 *     }
 *     ... on NGPPlayer_ProfileIconUnavailableError {
 *       message
 *     }
 *   }
 * }
 *
 * fragment presenceFields on NGPPlayer {
 *   presence {
 *     status
 *     app {
 *       game {
 *         gameId
 *         title
 *       }
 *     }
 *     activeAt
 *   }
 * }
 *
 * fragment socialEvidenceFields on NGPPlayer {
 *   socialEvidence {
 *     type
 *   }
 * }
 *
 * fragment blockFields on NGPPlayer {
 *   block {
 *     status
 *     createdAt
 *   }
 * }
 * ```
 */
public class NgpFriendshipInvitationsReceivedQuery : Query<NgpFriendshipInvitationsReceivedQuery.Data> {
  /**
   * Fixed identifier string for this operation; it takes no part in equals or hashCode below.
   */
  override fun id(): String = "d94192ee-594b-49f1-a35f-97cc748d592e"

  /**
   * Returns the companion's OPERATION_DOCUMENT, so the query text is defined in a single place.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpFriendshipInvitationsReceived"

  /**
   * Writes nothing because the query declares no variables, so the writer is left untouched and
   * withDefaults has no effect.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
  }

  /**
   * Response parsing goes to the DataAdapter of ReceivedFriendInvitationsQueryAdapters, and obj()
   * wraps it so it also handles the JSON object that encloses the fields.
   */
  override fun adapter(): Adapter<Data> = ReceivedFriendInvitationsQueryAdapters.DataAdapter.obj()

  /**
   * Root of the compiled selection tree, typed as the schema's query type. Its selections have to
   * describe the same fields as OPERATION_DOCUMENT, because Apollo reads the response by this tree
   * while the server answers the text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
    .selections(NgpFriendshipInvitationsReceivedQuerySelections.selections()).build()

  /**
   * With no variables, every instance describes the same request, so equality goes by runtime
   * class alone and hashCode below matches it: any two instances of this query are equal and share
   * a hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Top of the parsed response. ngpCurrentPlayer is nullable, and a null value hashes to 0.
   */
  public class Data(
    public val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = ngpCurrentPlayer?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
    }
  }

  /**
   * __typename is the concrete GraphQL type sent with the object, and onNGPCurrentPlayer holds the
   * fields selected under the NGPCurrentPlayer type condition. Both must match for equality.
   */
  public class NgpCurrentPlayer(
    public val __typename: String,
    public val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false
      if (__typename != other.__typename) return false
      if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPCurrentPlayer.hashCode()
      return result
    }

    override fun toString(): String {
      return "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
    }
  }

  /**
   * The invitation list is compared with List equality, so the same invitations in a different
   * order make two instances unequal and usually give different hashes.
   */
  public class OnNGPCurrentPlayer(
    public val id: String,
    public val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPCurrentPlayer) return false
      if (id != other.id) return false
      if (friendshipReceivedInvitations != other.friendshipReceivedInvitations) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + friendshipReceivedInvitations.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPCurrentPlayer(id=$id, friendshipReceivedInvitations=$friendshipReceivedInvitations)"
    }
  }

  /**
   * createdAt and readAt are custom scalars held as Any, so comparison and hashing depend on the
   * equals and hashCode of whatever object the scalar adapter produced. readAt may be null.
   */
  public class FriendshipReceivedInvitation(
    public val createdAt: Any,
    public val readAt: Any?,
    public val sender: Sender,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FriendshipReceivedInvitation) return false
      if (createdAt != other.createdAt) return false
      if (readAt != other.readAt) return false
      if (sender != other.sender) return false
      return true
    }

    override fun hashCode(): Int {
      var result = createdAt.hashCode()
      // A null readAt adds 0, so with a createdAt hash of 5 and a sender hash of 7 the result is
      // 31*(31*5+0)+7 = 4812.
      result = 31 * result + (readAt?.hashCode() ?: 0)
      result = 31 * result + sender.hashCode()
      return result
    }

    override fun toString(): String {
      return "FriendshipReceivedInvitation(createdAt=$createdAt, readAt=$readAt, sender=$sender)"
    }
  }

  /**
   * Each fragment property holds the data parsed for that fragment from the same sender object.
   * All four, plus __typename, must be equal for two senders to be equal.
   */
  public class Sender(
    public val __typename: String,
    public val playerFields: PlayerFields,
    public val presenceFields: PresenceFields,
    public val socialEvidenceFields: SocialEvidenceFields,
    public val blockFields: BlockFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sender) return false
      if (__typename != other.__typename) return false
      if (playerFields != other.playerFields) return false
      if (presenceFields != other.presenceFields) return false
      if (socialEvidenceFields != other.socialEvidenceFields) return false
      if (blockFields != other.blockFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      result = 31 * result + presenceFields.hashCode()
      result = 31 * result + socialEvidenceFields.hashCode()
      result = 31 * result + blockFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Sender(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
    }
  }

  public companion object {
    /**
     * Declared with a getter and no backing field, it returns the same literal on each read. It is
     * the one-line form of the query in the class comment, with the fragments appended after the
     * operation.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query NgpFriendshipInvitationsReceived { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipReceivedInvitations { createdAt readAt sender { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
