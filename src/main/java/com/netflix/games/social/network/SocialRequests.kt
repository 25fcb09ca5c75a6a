package com.netflix.games.social.network

/*
 * The social screens' data source (SocialUiAgentImpl and its pieces in ui/agent and ui/c) names
 * the network calls by what they do; these are the calls that do it.
 */

/** Sends a friend invitation (NgpFriendshipSendInvitation); paired with SocialDatabaseManager.invitePlayer. */
internal typealias PathRequest = PutMetricCall

internal suspend fun PutMetricCall.fetch() = execute()

/** Accepts a received invitation (NgpFriendshipAcceptInvitation). */
internal typealias AcceptInviteRequest = MetricDiffCall

/** Blocks a player (NgpPlayerPrivacyAddBlock). */
internal typealias BlockPlayerRequest = FriendRequestSender

internal suspend fun FriendRequestSender.execute() = send()

/** Removes a block (NgpPlayerPrivacyRemoveBlock). */
internal typealias UnblockPlayerRequest = SocialOperationCall
