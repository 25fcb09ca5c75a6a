/*
 * Describes a GraphQL query that looks up a list of players by id and returns one result per id.
 * The userIds list is the only variable; serializeVariables hands it to UserIdsWriter, the adapter
 * turns response JSON into Data, and rootField gives the same selections in compiled form. Each
 * NgpPlayer is a union: the query text has one inline fragment per type (NGPPlayer,
 * NGPPlayerNotFoundError, NGPPlayerLookupError), and these map to the three nullable on* fields,
 * picked by the item's __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UserIdsWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Looks up players by id, together with their presence, friendship, social evidence and block state.
 */
data class NgpPlayersSocialQuery(
  val userIds: List<String>,
) : Query<NgpPlayersSocialQuery.Data> {
  /**
   * Fixed operation id, which Apollo can send in place of the full text for persisted queries, so
   * it has to stay matched to the text in QueryText.
   */
  override fun id(): String = "a04eb32f-9633-4c7d-8d34-00d9aaf95c55"

  /**
   * The full document includes every fragment definition after the operation, because the server
   * needs each spread fragment defined in the same request.
   */
  override fun document(): String = QueryText.text()

  override fun name(): String = "NgpPlayersSocial"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The text declares $userIds as [ID!]!, so both the list and its entries must be non-null,
    // which List<String> already enforces; withDefaultValues is not passed on.
    UserIdsWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpPlayersQueryResponseAdapter.NgpDebugStatePlayerClient.obj()

  override fun rootField(): CompiledField =
      com.apollographql.apollo.api.CompiledField
          .Builder("data", QueryType.type)
          .selections(com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayersSelections.ngpPlayers())
          .build()

  /**
   * ngpPlayers is nullable here even though each entry inside it is not.
   */
  data class Data(
    val ngpPlayers: List<NgpPlayer>?,
  ) : Query.Data

  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  )

  /**
   * Same shape as LocalizedDescription, kept as a separate type for the lookup-error branch.
   */
  data class LocalizedDescription1(
    val `value`: String?,
  )

  data class LocalizedDescription(
    val `value`: String?,
  )

  /**
   * Holds the five fragments spread on NGPPlayer, each one non-null once this branch is chosen.
   */
  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields,
  )

  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  companion object
      QueryText {
    // ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string template.
    fun text(): String =
        "query NgpPlayersSocial(${'$'}userIds: [ID!]!) { ngpPlayers(playerIds: ${'$'}userIds) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
