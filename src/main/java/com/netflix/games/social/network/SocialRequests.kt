package com.netflix.games.social.network

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery

/*
 * The social screens' data source (SocialUiAgentImpl and its pieces in ui/agent and ui/c) names
 * the network calls by what they do; these are the calls that do it.
 */

/** Blocks a player (NgpPlayerPrivacyAddBlock). */
internal typealias BlockPlayerRequest = FriendRequestSender

internal suspend fun FriendRequestSender.execute() = send()

/** Removes a block (NgpPlayerPrivacyRemoveBlock). */
internal typealias UnblockPlayerRequest = SocialOperationCall
internal typealias SocialOperationRequest = SocialOperationCall

/** Rejects a received invitation (NgpFriendshipRejectInvitation). */
internal typealias RejectPlayerInviteRequest = FriendIdLookup

internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>) = query(query)

/* The answer's parts under the names the player requests read. */
internal val NgpPlayerByHandleQuery.NgpPlayer.typename get() = __typename
internal val NgpPlayerByHandleQuery.NgpPlayer.onPlayer get() = onNGPPlayer
internal val NgpPlayerByHandleQuery.OnNGPPlayer.presenceFragment get() = presenceFields
internal val NgpPlayersSocialQuery.NgpPlayer.typename get() = __typename
internal val NgpPlayersSocialQuery.NgpPlayer.onPlayer get() = onNGPPlayer

/** Reports a player (ReportPlayer). */
internal typealias SocialPlayerRequest = PlayerStatusUpdater
