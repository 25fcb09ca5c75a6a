/*
 * Defines a GraphQL query that looks up one player by an NGPPlayerInput and models its response.
 * The class supplies the operation id, name, document text and root field. The variables adapter
 * writes handle into the request, and the response adapter parses the reply into Data. The
 * ngpPlayer result is a union: it carries __typename plus one nullable branch per member the
 * document selects, which are a found player or one of two error types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerInput
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpPlayerByHandleQuery(
  val handle: NGPPlayerInput
) : Query<NgpPlayerByHandleQuery.Data> {
  /**
   * Fixed identifier, returned unchanged whatever handle holds.
   */
  override fun id(): String = "4ea6d487-d06d-4ddf-872b-620f738595e7"

  override fun document(): String = buildDocument()

  override fun name(): String = "NgpPlayerByHandle"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    // Delegates writing the handle variable to the generated variables adapter; the
    // withDefaultValues flag is not passed on.
    NgpPlayerByHandleQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpPlayerByHandleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Describes the response shape as compiled selections rooted at a "data" field of the query
    // type, taken from PlayerSelections.
    return CompiledField.Builder("data", QueryType.type)
        .selections(
        PlayerSelections.selections
        )
        .build()
  }

  /**
   * Equality and hashCode depend only on handle, so two queries built from equal inputs are
   * interchangeable as keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerByHandleQuery) return false
    return handle == other.handle
  }

  override fun hashCode(): Int = handle.hashCode()

  override fun toString(): String = "NgpPlayerByHandleQuery(handle=$handle)"

  data class `Data`(
    val ngpPlayer: NgpPlayer?
  ) : Query.Data

  /**
   * __typename tells which union member came back; each on* property holds the fields of the
   * inline fragment for that member.
   */
  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?
  )

  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
  )

  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?
  )

  data class LocalizedDescription(
    val value: String?
  )

  /**
   * Has the same shape as the not-found error but its own LocalizedDescription1 class, one class
   * per selection path.
   */
  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?
  )

  data class LocalizedDescription1(
    val value: String?
  )

  companion object {
    /**
     * The operation is followed by the five fragment definitions it spreads. ${'$'} yields a
     * literal dollar sign that Kotlin would otherwise treat as interpolation. The profile icon is
     * requested at size SQUARE_320.
     */
    fun buildDocument(): String = "query NgpPlayerByHandle(${'$'}handle: NGPPlayerInput!) { ngpPlayer(input: ${'$'}handle) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
